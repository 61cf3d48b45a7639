package com.brareto.wallpaper_app.export.ui

import android.content.ComponentName
import android.content.ContentUris
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.brareto.MediaFiles
import com.brareto.architecture.provider.ProviderManager
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.wallpaper_app.Screens
import com.brareto.wallpaper_app.Screens.recreated
import com.brareto.wallpaper_app.Screens.shown
import com.brareto.wallpaper_app.Screens.started
import com.brareto.wallpaper_app.Screens.tap
import com.brareto.wallpaper_app.account.ui.VipActivity2
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.account.AuthorityDesc
import com.brareto.wallpaper_app.common.provider.account.VipInfo
import com.brareto.wallpaper_app.export.dialog.ShareSelectDialog
import com.brareto.wallpaper_app.export.vm.ExportViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.BackendStandIn
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The editor publishes a video; a non-VIP user saves it with the watermark (ffmpeg), is sent to VIP to close
 * it, and shares it to WeChat; a VIP closes the watermark.
 */
@RunWith(RobolectricTestRunner::class)
class ExportActivityTest {

    @Test
    fun nonVipSavesTheWatermarkedVideo_andClosingTheWatermarkAsksForVip() {
        BackendStandIn.start()
        val video = MediaFiles.make(File(RuntimeEnvironment.getApplication().cacheDir, "export.mp4"), "testsrc=s=160x120:d=1")
        val export = openExport(video)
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

        // FileProvider (androidx.core 1.6) keeps the roots it first read per authority in a static cache for the whole
        // JVM; an earlier test's Robolectric data dir may sit there, and each test has its own
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // Without WeChat the share only says so; with it, WeChat gets the watermarked video as a content uri
        export.binding.tvShare.tap()
        export.supportFragmentManager.shown<ShareSelectDialog>().binding.btnShareWX.tap()
        Screens.await { ShadowToast.getTextOfLatestToast() == "未安装微信" }
        val wechat = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        shadowOf(export.packageManager).addActivityIfNotPresent(wechat)
        shadowOf(export.packageManager).addIntentFilterForActivity(wechat, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("video/*") })
        export.binding.tvShare.tap()
        export.supportFragmentManager.shown<ShareSelectDialog>().binding.btnShareWX.tap()
        val sent = export.started()
        assertEquals("com.tencent.mm", sent.`package`)
        val uri = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        resolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(marked.length(), it.getLong(it.getColumnIndex(OpenableColumns.SIZE)))
        }

        // For a VIP (paid, set by the test alone): the watermark just goes off, no VIP page
        UserKVOwner.vipInfo = VipInfo(userLevel = 1, authorityDesc = AuthorityDesc(isExpired = false))
        export.binding.imCloseWaterMark.tap()
        assertEquals(false, model.hasWaterMark.value)
        assertNull(shadowOf(export).peekNextStartedActivity())
    }

    /** The share sheet open while the export page is recreated (a rotation) comes back. */
    @Test
    fun shareSheetComesBackAfterARotation() {
        BackendStandIn.start()
        val video = MediaFiles.make(File(RuntimeEnvironment.getApplication().cacheDir, "export.mp4"), "testsrc=s=160x120:d=1")
        val export = openExport(video)
        export.binding.tvShare.tap()
        assertTrue(export.recreated().supportFragmentManager.shown<ShareSelectDialog>().isAdded)
    }

    /** Opens the export page as the editor's "publish" action does, for [video]. */
    private fun openExport(video: File): ExportActivity {
        val editor = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ProviderManager.get<WallpaperAppProvider>().toBundleAction(editor, bundleOf("action" to "publish", "path" to video.path)) {}
        return Screens.open(editor.started())
    }
}
