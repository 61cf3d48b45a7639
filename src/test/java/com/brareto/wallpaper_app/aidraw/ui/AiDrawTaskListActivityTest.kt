/*
 * Runs the AI drawing task list against the backend for a logged-in user. A task is submitted
 * through the screen's MineTasksViewModel, and the paged adapter is refreshed until the task shows
 * as finished. The row's tap, save and delete actions are then driven through HistoryMoreDialog.
 * Saving writes into an output stream registered for a MediaStore image URI, so the saved bytes
 * can be checked. A second test checks that saving a missing file gives only the missing-picture
 * toast.
 */
package com.brareto.wallpaper_app.aidraw.ui

import android.Manifest
import android.content.ContentUris
import android.provider.MediaStore
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.brareto.Waits
import com.brareto.architecture.network.JsonBody
import com.brareto.wallpaper_app.Screens.await
import com.brareto.wallpaper_app.Screens.shown
import com.brareto.wallpaper_app.Screens.started
import com.brareto.wallpaper_app.Screens.tap
import com.brareto.wallpaper_app.account.AccountProviderImplTest
import com.brareto.wallpaper_app.aidraw.api.suspendAiDrawApi
import com.brareto.wallpaper_app.aidraw.databinding.AidrawItemMinePicBinding
import com.brareto.wallpaper_app.aidraw.vm.MineTasksViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

/** The task list shows a pushed drawing, polls it to done, opens its preview, saves it to the album and deletes it through the more dialog. */
@RunWith(RobolectricTestRunner::class)
class AiDrawTaskListActivityTest {

    @Test
    fun finishedDrawingOpensItsPreview_isSaved_andIsDeleted() {
        AccountProviderImplTest.login()
        val list = Robolectric.buildActivity(AiDrawTaskListActivity::class.java).setup().get()
        val model = ViewModelProvider(list)[MineTasksViewModel::class.java]
        runBlocking {
            // Submitted through the model the screen uses; getOrThrow makes a failed submit fail
            // the test.
            model.suspendAiDrawApi { it.submitTask(JsonBody().apply { putParam("text", "海边的灯塔"); putParam("modelType", "anime") }) }.getOrThrow()
        }
        list.pageAdapter.refresh()
        // The wait needs exactly one row whose status is "1", the finished state the list is
        // polled until.
        await { list.pageAdapter.itemCount == 1 && list.pageAdapter.snapshot()[0]!!.status.value == "1" }

        Waits.forgetLastTap() // the row's TimeCount guard
        list.binding.rvMinePicContent.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        // started() returns the next activity the list started, which must be the preview.
        assertEquals(PreviewActivity::class.java.name, list.started().component!!.className)

        val more = DataBindingUtil.getBinding<AidrawItemMinePicBinding>(list.binding.rvMinePicContent.getChildAt(0))!!.ivMore
        val album = ByteArrayOutputStream()
        // Robolectric hands this stream to writes on that URI, the one the save's MediaStore
        // insert is expected to return, so the image bytes can be read back.
        shadowOf(list.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), album)
        // Storage permissions are granted up front, so saving does not stop at a permission
        // request.
        shadowOf(list.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        more.tap()
        list.supportFragmentManager.shown<HistoryMoreDialog>().binding.tvSave.tap()
        await { ShadowToast.getTextOfLatestToast() == "已保存" }
        // A PNG file starts with one signature byte followed by the letters PNG, so bytes 1 to 3
        // show the album got a PNG.
        assertEquals("PNG", String(album.toByteArray(), 1, 3))

        more.tap()
        list.supportFragmentManager.shown<HistoryMoreDialog>().binding.tvDelete.tap()
        // Deleting must remove the row from the paged list.
        await { list.pageAdapter.itemCount == 0 }
    }

    @Test
    fun aPictureThatCannotBeLoadedIsNotReportedSaved() {
        AccountProviderImplTest.login()
        val list = Robolectric.buildActivity(AiDrawTaskListActivity::class.java).setup().get()
        shadowOf(list.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // checkSave is called directly with a path under cacheDir that does not exist.
        ViewModelProvider(list)[MineTasksViewModel::class.java].checkSave(list, list, arrayListOf(File(list.cacheDir, "missing.png").path))
        await { ShadowToast.getTextOfLatestToast() == "图片不存在" }
        // Waits two seconds without failing, to give any late success toast a chance to appear;
        // the latest toast must still be the missing-picture one.
        Waits.until("a later toast", seconds = 2, fail = false) { ShadowToast.getTextOfLatestToast() == "已保存" }
        assertEquals("图片不存在", ShadowToast.getTextOfLatestToast())
    }
}
