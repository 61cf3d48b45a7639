/*
 * Calls the provider's toBundleAction with action "fixPic" and an imgPath, then waits up to 30 s
 * for the callback bundle. A success flag and a new imgPath are expected in it, pointing to a
 * picture with each side four times larger.
 */
package com.brareto.wallpaper_app.erase

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.brareto.Waits
import com.brareto.architecture.provider.ProviderManager
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn
import java.io.File

/** The editor's "fixPic" uploads the picture to object storage and gets it back upscaled (a small one four times). */
@RunWith(RobolectricTestRunner::class)
class EraseProviderImplTest {

    @Test
    fun fixPicAnswersTheUpscaledPicture() {
        BackendStandIn.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picture = File(activity.cacheDir, "fix.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Set only inside the callback; Waits.until runs with fail = false, so a timeout surfaces
        // as the !! below throwing.
        var answer: Bundle? = null
        ProviderManager.get<WallpaperAppProvider>().toBundleAction(activity, bundleOf("action" to "fixPic", "imgPath" to picture.path)) { answer = it }
        Waits.until("fixPic", 30, fail = false) { answer != null }
        assertEquals(true, answer!!.getBoolean("success"))
        val fixed = BitmapFactory.decodeFile(answer!!.getString("imgPath"))
        // 40 × 4 = 160 and 30 × 4 = 120.
        assertEquals(160 to 120, fixed.width to fixed.height)
    }
}
