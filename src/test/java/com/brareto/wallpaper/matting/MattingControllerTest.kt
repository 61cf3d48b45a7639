package com.brareto.wallpaper.matting

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import java.io.File

/** E35 AI segmentation: the picture goes up to the object storage, the backend cuts it, the cut-out comes down. */
@RunWith(RobolectricTestRunner::class)
class MattingControllerTest {

    private val server = BackendStandIn.start()

    @Test
    fun pictureIsUploadedSegmentedAndTheCutoutDownloaded() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picture = File(activity.cacheDir, "pic.png").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        var cutout: String? = null
        var failed = false
        MattingController(activity, activity, { cutout = it }, { failed = true }).startMatting(picture.path, "SegmentCommonImage")

        val end = System.currentTimeMillis() + 30_000
        while (cutout == null && !failed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertArrayEquals(picture.readBytes(), File(cutout!!).readBytes())
    }
}
