/*
 * Drives a camera permission request through ConformanceBuilder on a bare activity and checks the
 * refusal path. The explanation dialog is read and confirmed, and the main looper is idled. The
 * recorded request is then answered as denied by calling onRequestPermissionsResult directly.
 * After that the callback must report denied and the denied hint must appear as a toast.
 */
package com.brareto.route.provider.permission

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** A permission not held: the message comes first, the system request follows, and a refusal shows the denied hint. */
@RunWith(RobolectricTestRunner::class)
class PermissionProviderImplTest {

    @Test
    fun refusalShowsTheDeniedHint() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var answer = ""
        ConformanceBuilder(activity, Manifest.permission.CAMERA).setMessage("need camera").setDeniedHint("no camera")
            .setCallback(object : OnPermissionCallback {
                override fun onPermissionGranted() { answer = "granted" }
                override fun onPermissionDenied() { answer = "denied" }
            }).callPermission()

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("need camera", shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs any work the positive-button click posted before the recorded request is read.
        ShadowLooper.idleMainLooper()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Reusing the recorded request code ties this denial to that request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        assertEquals("denied", answer)
        assertEquals("no camera", ShadowToast.getTextOfLatestToast())
    }
}
