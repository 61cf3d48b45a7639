package com.brareto.wallpaper_app.erase

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.brareto.Waits
import com.brareto.wallpaper_app.common.CommonKVOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.BackendStandIn
import java.io.File

/** J35: a picture passed in is smeared, erased through object storage and inpainting, and handed back. */
@RunWith(RobolectricTestRunner::class)
class EraseActivityTest {

    @Test
    fun smearEraseAndHandBack() {
        BackendStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val picture = File(app.cacheDir, "erase.png")
        val bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val used = CommonKVOwner.eraseNub
        val intent = Intent(app, EraseActivity::class.java).putExtra("picUrl", picture.path)
        val activity = Robolectric.buildActivity(EraseActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)

        val group = activity.findViewById<View>(R.id.groupView)
        val t = SystemClock.uptimeMillis()
        group.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        Thread.sleep(100)
        ShadowLooper.idleMainLooper()
        for (i in 1..5) group.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10f + 8 * i, 10f + 4 * i, 0))
        group.dispatchTouchEvent(MotionEvent.obtain(t, t + 6, MotionEvent.ACTION_UP, 50f, 30f, 0))
        activity.findViewById<View>(R.id.post).performClick()

        Waits.until("erase", 30, fail = false) { CommonKVOwner.eraseNub != used }
        assertEquals(used + 1, CommonKVOwner.eraseNub)
        activity.findViewById<View>(R.id.btnPost).performClick()
        val result = shadowOf(activity).resultIntent.getStringExtra("picUrl")!!
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val erased = BitmapFactory.decodeFile(result)
        assertEquals(60 to 40, erased.width to erased.height)
        assertNotEquals(result, picture.path)
    }
}
