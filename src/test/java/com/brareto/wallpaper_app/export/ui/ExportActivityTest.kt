package com.brareto.wallpaper_app.export.ui

import android.content.ContentUris
import android.provider.MediaStore
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.brareto.MediaFiles
import com.brareto.architecture.provider.ProviderManager
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.wallpaper_app.Screens
import com.brareto.wallpaper_app.Screens.started
import com.brareto.wallpaper_app.Screens.tap
import com.brareto.wallpaper_app.account.ui.VipActivity2
import com.brareto.wallpaper_app.export.vm.ExportViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import java.io.ByteArrayOutputStream
import java.io.File

/** J37, J38: the editor publishes a video; a non-VIP user saves it with the watermark (ffmpeg) and is sent to VIP to close it. */
@RunWith(RobolectricTestRunner::class)
class ExportActivityTest {

    @Test
    fun nonVipSavesTheWatermarkedVideo_andClosingTheWatermarkAsksForVip() {
        BackendStandIn.start()
        val video = MediaFiles.make(File(RuntimeEnvironment.getApplication().cacheDir, "export.mp4"), "testsrc=s=160x120:d=1")
        val editor = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ProviderManager.get<WallpaperAppProvider>().toBundleAction(editor, bundleOf("action" to "publish", "path" to video.path)) {}
        val export = Screens.open<ExportActivity>(editor.started())
        val model = ViewModelProvider(export)[ExportViewModel::class.java]

        export.binding.imCloseWaterMark.tap()
        assertEquals(VipActivity2::class.java.name, export.started().component!!.className)
        assertEquals(true, model.hasWaterMark.value)

        // the album's stream for the first video the media store takes
        val album = ByteArrayOutputStream()
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), album)
        export.binding.tvSaveVideo.tap()
        Screens.await { export.supportFragmentManager.findFragmentByTag("ConfirmDialog") != null }
        val marked = File(video.parent, "export-compress.mp4")
        assertEquals(marked.length(), album.size().toLong())
        assertEquals("export-compress.mp4", shadowOf(resolver).insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("160", MediaFiles.probe(marked.path)["width"])
    }
}
