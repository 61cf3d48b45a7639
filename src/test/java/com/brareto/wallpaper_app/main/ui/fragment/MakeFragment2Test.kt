/*
 * Exercises Home's Make tab under Robolectric: a new wallpaper, example drafts, the user's drafts
 * and their action sheets, the temporary draft, import by URL, and the promotion views. Drafts are
 * added straight through the shared DraftUtils instance and checked there as well as in the list.
 * An opened draft is followed through the WallpaperActivity intent, whose data bundle carries the
 * draft path. Rows are reached by forcing a layout on the list, and editors opened through
 * EditorTestSupport are closed after each test.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import android.content.ClipboardManager
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.brareto.brareto_datapersistance.DraftUtils
import com.brareto.brareto_datapersistance.VideoDraft
import com.brareto.engine.utils.FileManager
import com.brareto.wallpaper.EditorTestSupport
import com.brareto.wallpaper.WallpaperActivity
import com.brareto.wallpaper.ui.activity.SelectPicActivity
import com.brareto.wallpaper_app.Screens.await
import com.brareto.wallpaper_app.Screens.home
import com.brareto.wallpaper_app.Screens.recreated
import com.brareto.wallpaper_app.Screens.shown
import com.brareto.wallpaper_app.Screens.started
import com.brareto.wallpaper_app.Screens.tap
import com.brareto.wallpaper_app.account.ui.VipActivity2
import com.brareto.wallpaper_app.aidraw.ui.NewAiDrawMakeActivity
import com.brareto.wallpaper_app.main.databinding.MainItemDraftBinding
import com.brareto.wallpaper_app.main.widget.BannerImageHolder2
import com.brareto.wallpaper_app.main.ui.activity.HomeActivity
import com.brareto.wallpaper_app.main.ui.dialog.ConfirmDialog
import com.brareto.wallpaper_app.main.ui.dialog.DraftActionDialog
import com.brareto.wallpaper_app.main.ui.dialog.DraftsActionDialog
import com.brareto.wallpaper_app.main.ui.dialog.EnterDialog
import com.brareto.wallpaper_app.main.ui.dialog.InputDialog
import com.brareto.wallpaper_app.pay.ui.WalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Make tab: new wallpaper, my drafts and their share link, the temp draft, import by URL, example drafts and the promotions. */
@RunWith(RobolectricTestRunner::class)
class MakeFragment2Test {

    /**
     * Closes the editors EditorTestSupport opened, so none outlives its test.
     */
    @After
    fun close() = EditorTestSupport.closeAll()

    /**
     * single fails the test unless Home holds exactly one MakeFragment2.
     */
    private fun make(home: HomeActivity) = home.supportFragmentManager.fragments.filterIsInstance<MakeFragment2>().single()

    /**
     * Asserts that the last started intent targets the editor, then reads the draft path from its
     * data bundle.
     */
    private fun draftPath(home: HomeActivity) = home.started()
        .also { assertEquals(WallpaperActivity::class.java.name, it.component!!.className) }
        .getBundleExtra("data")!!.getString("draftPath")!!

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /**
     * Lays the list out on 1080 by 1920 so the row at the given position has a bound view holder;
     * the !! fails the test otherwise.
     */
    private fun row(rv: RecyclerView, position: Int): View =
        rv.also { it.measure(exactly(1080), exactly(1920)); it.layout(0, 0, 1080, 1920) }.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * The row's data binding, used to reach its cover and its more button.
     */
    private fun draftRow(rv: RecyclerView, position: Int) = DataBindingUtil.getBinding<MainItemDraftBinding>(row(rv, position))!!

    /** A new wallpaper opens the picture picker; an example draft opens the editor, a VIP one the VIP page. */
    @Test
    fun newWallpaperAndExampleDraftsOpenTheEditor_vipDraftOpensVipPage() {
        val home = home()
        val make = make(home).binding
        make.llCreate.tap()
        assertEquals(SelectPicActivity::class.java.name, home.started().component!!.className)

        // Two example drafts come from the backend; position 1 is the VIP one.
        await { make.rvDraftExp.adapter!!.itemCount == 2 }
        row(make.rvDraftExp, 1).tap()
        assertEquals("a VIP draft for a non-VIP", VipActivity2::class.java.name, home.started().component!!.className)
        row(make.rvDraftExp, 0).tap()
        // Opens the editor on the path the example started, to check that its layers were loaded.
        val editor = EditorTestSupport.open(draftPath(home))
        assertEquals("the example's layers", 2, editor.mEngineViewModel.layers.size)
    }

    /** My drafts open, rename, copy, delete, batch-delete; export copies the uploaded draft's link. */
    @Test
    fun myDraftsOpenRenameShareCopyDeleteAndBatchDelete() {
        val drafts = DraftUtils.INSTANCE
        // Adds two drafts, a and then b, each with a fresh id from DraftUtils.
        for (name in listOf("a", "b")) drafts.addDraft(VideoDraft().apply { this.name = name; spName = drafts.newDraftId; time = "2024-01-01 00:00:00" })
        val home = home()
        val fm = home.supportFragmentManager
        val make = make(home).binding
        make.tvMyDraft.tap()
        val rv = make.rvDraft
        assertEquals(2, rv.adapter!!.itemCount)

        draftRow(rv, 0).cvCoverRoot.tap()
        // Row 0 shows the last draft in draftList, so the list runs newest first; here that draft
        // is b.
        assertTrue(draftPath(home).endsWith(drafts.draftList.last().spName))

        draftRow(rv, 0).more.tap()
        fm.shown<DraftActionDialog>().binding.llRename.tap()
        fm.shown<InputDialog>().binding.tvContent.setText("新名字")
        fm.shown<InputDialog>().binding.tvRightBtn.tap()
        // Renaming row 0 changes b's name and leaves the order of draftList unchanged.
        assertEquals(listOf("a", "新名字"), drafts.draftList.map { it.name })

        draftRow(rv, 0).more.tap()
        fm.shown<DraftActionDialog>().binding.llExport.tap()
        val clip = home.getSystemService(ClipboardManager::class.java)
        // Export uploads the draft and copies its link, which ends in the draft's id and .zip. The
        // upload runs asynchronously, so the clipboard is awaited.
        await { clip.primaryClip?.getItemAt(0)?.text?.endsWith(drafts.draftList.last().spName + ".zip") == true }
        assertTrue("a link to the uploaded draft", clip.primaryClip!!.getItemAt(0).text.startsWith("http://cdn.wallpaper.example/files/"))

        draftRow(rv, 0).more.tap()
        fm.shown<DraftActionDialog>().binding.llCopy.tap()
        // The copy is appended to draftList under a name derived from the original, so it becomes
        // the newest draft and row 0.
        assertEquals(listOf("a", "新名字", "新名字的副本"), drafts.draftList.map { it.name })
        draftRow(rv, 0).more.tap()
        fm.shown<DraftActionDialog>().binding.llDelete.tap()
        // Deleting row 0 therefore removes the copy, leaving a and the renamed draft.
        assertEquals(listOf("a", "新名字"), drafts.draftList.map { it.name })

        // Edit mode, then select all, then the batch sheet's delete must empty both DraftUtils and
        // the adapter.
        make.btnEdit.tap()
        make.tvSelectAll.tap()
        (fm.fragments.filterIsInstance<DraftsActionDialog>().single()).binding.btnDelete.tap()
        assertEquals(0, drafts.draftList.size)
        assertEquals(0, rv.adapter!!.itemCount)
    }

    /** A draft's action sheet open while Home is recreated (a rotation) comes back with it. */
    @Test
    fun draftActionSheetComesBackAfterARotation() {
        val drafts = DraftUtils.INSTANCE
        val draft = VideoDraft().apply { name = "a"; spName = drafts.newDraftId; time = "2024-01-01 00:00:00" }
        drafts.addDraft(draft)
        try {
            val home = home()
            val make = make(home).binding
            make.tvMyDraft.tap()
            draftRow(make.rvDraft, 0).more.tap()
            assertTrue(home.recreated().supportFragmentManager.shown<DraftActionDialog>().isAdded)
        } finally {
            // Removes the added draft whatever the outcome, since the DraftUtils instance is
            // shared across tests.
            drafts.delDraft(draft.spName)
        }
    }

    /** The temp draft; import by URL (its button is GONE, the handler stays wired; the tap reaches it). */
    @Test
    fun tempDraftIsOfferedAndImportByUrlDownloadsTheDraft() {
        // An existing draft_temp folder makes the Make tab offer the temporary draft through a
        // ConfirmDialog in its child fragment manager.
        File(FileManager.tempDraftRootDir, "draft_temp").mkdirs()
        val home = home()
        val make = make(home)
        make.childFragmentManager.shown<ConfirmDialog>().binding.tvRightBtn.tap()
        // The expected path is the root and the folder name joined as plain strings.
        assertEquals(FileManager.tempDraftRootDir + "draft_temp", draftPath(home))

        // The button is GONE but still wired, so the tap reaches its handler.
        make.binding.tvImportDraft.tap()
        val input = home.supportFragmentManager.shown<InputDialog>().binding
        input.tvContent.setText("http://cdn.wallpaper.example/res/draft/draft_1797538365285.zip")
        input.tvRightBtn.tap()
        assertTrue(File(draftPath(home)).length() > 0)
    }

    /** A draft URL the server answers with 404 is reported as a failed download; no file is kept and nothing opens. */
    @Test
    fun importByUrlOfAMissingDraftFails() {
        val home = home()
        make(home).binding.tvImportDraft.tap()
        val input = home.supportFragmentManager.shown<InputDialog>().binding
        input.tvContent.setText("http://cdn.wallpaper.example/res/draft/draft_missing.zip")
        input.tvRightBtn.tap()
        await { ShadowToast.getTextOfLatestToast() == "资源下载出错" }
        // No archive is left in the cache of the wallpaper module's FileManager, a different class
        // from the engine FileManager imported above.
        assertFalse(File(com.brareto.wallpaper.utils.FileManager.tempCacheDir, "draft_missing.zip").exists())
        // No activity was started after the failure.
        assertNull(shadowOf(home).nextStartedActivity)
    }

    /** The menu row, big banner, float button and launch pop-up route to their screens. */
    @Test
    fun promotionsRouteToTheirScreens() {
        val home = home()
        val menu = make(home).binding.menuList
        await { menu.adapter?.itemCount == 2 }
        row(menu, 0).tap()
        assertEquals("menu row \"aiDraw\"", NewAiDrawMakeActivity::class.java.name, home.started().component!!.className)

        val banner = make(home).binding.bannerView
        // ViewPager2's child 0 is its inner RecyclerView; this waits until the current page's
        // holder is bound.
        await { (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(banner.viewPager2.currentItem) != null }
        val shown = (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(banner.viewPager2.currentItem) as BannerImageHolder2
        shown.clickView.tap()
        assertEquals("big banner \"aiDraw\"", NewAiDrawMakeActivity::class.java.name, home.started().component!!.className)

        val float = make(home).binding.ivSlideAd
        // The float button becomes visible once its data arrives.
        await { float.visibility == View.VISIBLE }
        float.tap()
        assertEquals("float button \"wallet\"", WalletActivity::class.java.name, home.started().component!!.className)
        await { home.supportFragmentManager.fragments.any { it is EnterDialog } } // its data comes in its own request
        // Exactly one launch pop-up must be shown, even though its data comes in a separate
        // request.
        assertEquals("one launch pop-up", 1, home.supportFragmentManager.fragments.filterIsInstance<EnterDialog>().size)
        home.supportFragmentManager.shown<EnterDialog>().binding.ivPic.tap()
        assertEquals("launch pop-up \"vip\"", VipActivity2::class.java.name, home.started().component!!.className)
        // Tapping the picture both routes and dismisses the pop-up.
        assertTrue(home.supportFragmentManager.fragments.none { it is EnterDialog })
    }
}
