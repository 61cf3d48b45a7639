package com.brareto.wallpaper_app.main.ui.activity

import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brareto.wallpaper.ui.activity.SelectPicActivity
import com.brareto.wallpaper.utils.FileManager
import com.brareto.wallpaper.utils.MD5
import com.brareto.wallpaper_app.Screens.all
import com.brareto.wallpaper_app.Screens.await
import com.brareto.wallpaper_app.Screens.home
import com.brareto.wallpaper_app.Screens.open
import com.brareto.wallpaper_app.Screens.recreated
import com.brareto.wallpaper_app.Screens.shown
import com.brareto.wallpaper_app.Screens.started
import com.brareto.wallpaper_app.Screens.tap
import com.brareto.architecture.provider.ProviderManager
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.wallpaper_app.main.ui.dialog.CourseDetailDialog
import com.brareto.wallpaper_app.main.ui.dialog.UpdateDialog
import com.brareto.wallpaper_app.main.ui.fragment.CourseDetailVideoFragment
import com.brareto.wallpaper_app.main.ui.fragment.SchoolFragment
import com.brareto.wallpaper_app.main.ui.fragment.SchoolListFragment
import com.brareto.wallpaper_app.main.ui.fragment.SquareFragment
import com.brareto.wallpaper_app.main.ui.fragment.SquareListFragment
import com.brareto.wallpaper_app.main.vm.CourseDetailViewModel
import com.brareto.wallpaper_app.main.vm.SquareDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Home: the update dialog, the square and its preview and download, the tutorials. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * An EXACTLY measure spec, so the list is sized to the given pixels whatever its layout params
     * say.
     */
    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /**
     * Measures and lays the list out on a 1080 by 1920 area so the row at adapter position 0 is
     * bound to a view holder before it is looked up. The !! fails the test when no such row
     * exists.
     */
    private fun firstRow(rv: RecyclerView): View =
        rv.also { it.measure(exactly(1080), exactly(1920)); it.layout(0, 0, 1080, 1920) }.findViewHolderForAdapterPosition(0)!!.itemView

    /**
     * The folder where downloaded material is looked for. It is a getter, so each read builds the
     * path from the current external storage directory.
     */
    private val resources get() = File(Environment.getExternalStorageDirectory(), "Download/WallpaperResource")

    /** A newer version offers the market; a forced one can't be closed. */
    @Test
    fun newerVersionOffersTheMarket_forcedUpdateCannotBeClosed() {
        // Run first so the stored init config is present; the !! below fails the test otherwise.
        home()
        val config = CommonKVOwner.appInitConfig!!
        // A version code of 999 above the installed one makes Home offer the update. Home is built
        // anew because the dialog is decided while it is set up.
        CommonKVOwner.appInitConfig = config.copy(versionCode = "999", openUpdate = "true")
        var home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val update = home.supportFragmentManager.shown<UpdateDialog>().binding
        assertEquals(View.VISIBLE, update.imClose.visibility)
        update.tvPost.tap()
        // The post button leads to the app's market page.
        assertTrue(home.started().data.toString().startsWith("market://details?id="))

        // Copies from the untouched config, not the one above, so only the forced version code is
        // set; with it the close button must be GONE.
        CommonKVOwner.appInitConfig = config.copy(forceVersionCode = "999")
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(View.GONE, home.supportFragmentManager.shown<UpdateDialog>().binding.imClose.visibility)
    }

    /** A square item's preview downloads its material. */
    @Test
    fun squareItemOpensItsPreview_whichDownloadsTheMaterial() {
        val home = home()
        home.binding.tvCaseTab.tap()
        val square = home.supportFragmentManager.fragments.filterIsInstance<SquareFragment>().single()
        // The square's pager has two pages once its tags load; index 1 is the picture page.
        await { square.binding.viewpager.adapter?.itemCount == 2 }
        square.binding.viewpager.currentItem = 1 // 图片
        var list: SquareListFragment? = null
        await {
            // Several list pages can exist in the child fragment manager, so the first one that
            // already has rows is taken.
            list = all(square.childFragmentManager).filterIsInstance<SquareListFragment>().firstOrNull { (it.binding.rv.adapter?.itemCount ?: 0) > 0 }
            list != null
        }
        firstRow(list!!.binding.rv).tap()
        val detail = open<SquareDetailActivity>(home.started())
        assertEquals("蓝色天空", detail.binding.bean!!.title)

        detail.binding.downloadBtn.tap()
        // The download counts as done once any PNG file appears in the resource folder.
        await { resources.list()?.any { it.endsWith(".png") } == true }
    }

    /** A tutorial's detail downloads its resources and starts creating. */
    @Test
    fun tutorialOpensItsDetail_whichDownloadsResourcesAndStartsCreating() {
        val home = home()
        home.binding.tvSchoolTab.tap()
        var list: SchoolListFragment? = null
        await {
            list = all(home.supportFragmentManager).filterIsInstance<SchoolListFragment>().firstOrNull { (it.binding.rv.adapter?.itemCount ?: 0) > 0 }
            list != null
        }
        firstRow(list!!.binding.rv).tap()
        val detail = open<CourseDetailActivity>(home.started())
        assertEquals("第一张动态壁纸", detail.binding.titleTv.text.toString())
        // the video case plays the tutorial's video (its length known once the player has read it)
        var video: CourseDetailVideoFragment? = null
        // Only the resumed video fragment is the page on screen, so its view model and player are
        // the ones checked.
        await { video = all(detail.supportFragmentManager).filterIsInstance<CourseDetailVideoFragment>().firstOrNull { it.isResumed }; video != null }
        assertEquals("http://cdn.wallpaper.example/res/school/case1.mp4", video!!.viewModel.url.value)
        // The player reports the duration only after it has read the media, so this waits for 1000
        // ms instead of asserting at once.
        await { video!!.mBinding.playerView.player!!.duration == 1000L }

        detail.binding.downloadResBtn.tap()
        // The archive's files are unpacked into a folder named after it, here res1.
        await { File(resources, "res1/cover1.png").isFile }
        detail.binding.tvCreate.tap()
        assertEquals(SelectPicActivity::class.java.name, detail.started().component!!.className)
    }

    /** An archive that fails halfway to unzip is dropped, not moved as the material; the next download brings the files, scanned for the media apps. */
    @Test
    fun damagedArchiveIsDropped_andTheNextDownloadIsScannedFileByFile() {
        val home = home()
        // The same archive URL is handed to both the course download and the square download
        // below.
        val url = "http://cdn.wallpaper.example/res/school/res1.zip"
        // two entries, the second one's header damaged: the first unzips, the second fails
        fun damaged(zip: File) = zip.apply {
            // Writes two entries of 500 zero bytes each, named a.png and b.png, into the given
            // file.
            ZipOutputStream(outputStream()).use { z -> for (n in listOf("a.png", "b.png")) { z.putNextEntry(ZipEntry(n)); z.write(ByteArray(500)); z.closeEntry() } }
            val b = readBytes()
            // Searches from index 1, past the first entry's local header at offset 0, for the next
            // PK\3\4 signature, which begins the second entry. It zeroes that signature's first
            // byte, so the second entry can no longer be read while the first still unzips.
            b[(1 until b.size).first { b[it] == 'P'.code.toByte() && b[it + 1] == 'K'.code.toByte() && b[it + 2] == 3.toByte() }] = 0
            writeBytes(b)
        }
        // The damaged archive is put where the course download keeps res1.zip, so that download
        // meets it.
        val course = damaged(File(FileManager.tempCacheDir, "res1.zip"))
        CourseDetailViewModel().download(home, url)
        // The square download names its archive by the MD5 of the resource name, so its damaged
        // copy goes under that name.
        val square = damaged(File(FileManager.tempCacheDir, MD5.getMD5("res1") + ".zip"))
        var done = false
        SquareDetailViewModel().downloadRes(home, url) { done = true }
        // Neither the completion callback ran nor a material folder exists under either name, so
        // no half-unpacked archive was moved into place.
        assertFalse(done || File(resources, "res1").exists() || File(resources, MD5.getMD5("res1")).exists())
        // Both damaged archives were removed as well, so a later download cannot pick them up
        // again.
        assertFalse(course.exists() || square.exists())

        // With the damaged file gone, this download fetches the archive again and unpacks it
        // whole.
        CourseDetailViewModel().download(home, url)
        await { File(resources, "res1/cover1.png").isFile }
        // The unpacked cover must be among the paths passed to the media scanner; the saved paths
        // become the failure message.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().toString(), File(resources, "res1/cover1.png").absolutePath in ShadowMediaScannerConnection.getSavedPaths())
    }

    /** Home rebuilt from its saved state (the process was gone) shows the square's and the tutorials' lists again: each page keeps its tag. */
    @Test
    fun restoredHomeKeepsTheSquareAndTutorialLists() {
        home()
        // Built through a controller kept here, so its state can be saved and the activity torn
        // down below.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        var home = controller.get()
        // Waits until any fragment of the given type, among all of Home's fragments, has a list
        // with rows.
        fun <T : Fragment> listed(type: Class<T>, rv: (T) -> RecyclerView) =
            await { all(home.supportFragmentManager).filterIsInstance(type).any { (rv(it).adapter?.itemCount ?: 0) > 0 } }
        home.binding.tvSchoolTab.tap()
        listed(SchoolListFragment::class.java) { it.binding.rv }
        home.binding.tvCaseTab.tap()
        val square = home.supportFragmentManager.fragments.filterIsInstance<SquareFragment>().single()
        await { square.binding.viewpager.adapter?.itemCount == 2 }
        square.binding.viewpager.currentItem = 1 // 图片
        listed(SquareListFragment::class.java) { it.binding.rv }

        val saved = Bundle()
        // Runs the lifecycle in device order: pause, save into the bundle, stop, destroy. The
        // bundle then holds the fragments' states and tags.
        controller.pause().saveInstanceState(saved).stop().destroy()
        // A new Home set up from the saved bundle stands for one restored after its process was
        // gone.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup(saved).get()
        // The square tab was the last one open, so its list must come back without another tap.
        listed(SquareListFragment::class.java) { it.binding.rv }
        home.binding.tvSchoolTab.tap()
        listed(SchoolListFragment::class.java) { it.binding.rv }
    }

    /** A backend with no tutorial tags leaves the tutorials tab empty, its loading shown no longer. */
    @Test
    fun noTutorialTagsEndTheLoading() {
        val server = standin.BackendStandIn.start()
        // Answers the tutorial tag route with an empty page. on returns the handler it replaces,
        // which is kept here so it can be restored.
        val tags = server.on("/api/sestory/xtTagList/") { it.page(emptyList<Any>()) }
        try {
            val home = home()
            home.binding.tvSchoolTab.tap()
            val school = home.supportFragmentManager.fragments.filterIsInstance<SchoolFragment>().single()
            // Loading must end even though no tag arrived.
            await { school.binding.loading.visibility == View.GONE }
            assertEquals(0, school.binding.viewpager.adapter!!.itemCount)
        } finally {
            // Puts the usual tag handler back so that later tests get the tags again.
            server.on("/api/sestory/xtTagList/", tags)
        }
    }

    /** A tutorial's detail dialog open while Home is recreated (a rotation) comes back. */
    @Test
    fun courseDialogComesBackAfterARotation() {
        val home = home()
        // Asks the app provider to open the course detail dialog for id 1, as a bundle action
        // would; the callback is left empty.
        ProviderManager.get<WallpaperAppProvider>().toBundleAction(home, bundleOf("action" to "courseDetailDialog", "id" to "1")) {}
        // The dialog must be found added again on the Home that comes back from recreation.
        assertTrue(home.recreated().supportFragmentManager.shown<CourseDetailDialog>().isAdded)
    }
}
