/*
 * Two Robolectric tests of the chat page. One reaches the page from home's menu list; the other
 * builds it directly with a "roleId" extra. Each stores 0 under the role id in SPUtils before
 * sending. Each then waits on the view model's LiveData in order: aiChatMessageRoleData for the
 * loaded role, then taskEvent turning true for the reply. The second test also waits for
 * delayEvent, set once the message is submitted as a task.
 */
package com.brareto.wallpaper_app.chat.ui.chat

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.brareto.utils_standard.util.SPUtils
import com.brareto.wallpaper_app.Screens.await
import com.brareto.wallpaper_app.Screens.home
import com.brareto.wallpaper_app.Screens.open
import com.brareto.wallpaper_app.Screens.started
import com.brareto.wallpaper_app.Screens.tap
import com.brareto.wallpaper_app.account.AccountProviderImplTest
import com.brareto.wallpaper_app.chat.vm.ChatContentViewModel
import com.brareto.wallpaper_app.main.ui.fragment.MakeFragment2
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Home's menu row "AI助理" opens a role's chat page, which sends the typed message and shows the reply once the task is done. */
@RunWith(RobolectricTestRunner::class)
class ChatContentActivityTest {

    @Test
    fun homeMenuOpensTheChat_whichAnswersTheSentMessage() {
        val home = home()
        SPUtils.getInstance().put("writer", 0)
        // Exactly one MakeFragment2 must be attached, or single() throws.
        val menu = home.supportFragmentManager.fragments.filterIsInstance<MakeFragment2>().single().binding.menuList
        await { menu.adapter?.itemCount == 2 }
        // A RecyclerView creates view holders only after measure and layout, which nothing runs
        // here, so without these calls findViewHolderForAdapterPosition returns null.
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        menu.measure(exactly(1080), exactly(1920))
        menu.layout(0, 0, 1080, 1920)
        // Position 1 of the two rows is the entry that opens the chat.
        menu.findViewHolderForAdapterPosition(1)!!.itemView.tap()
        // started() takes the intent home just fired, and open builds the chat activity from it.
        val chat = open<ChatContentActivity>(home.started())
        val model = ViewModelProvider(chat)[ChatContentViewModel::class.java]
        await { model.aiChatMessageRoleData.value?.role_id == "writer" }

        chat.binding.etContent.setText("写一句壁纸文案")
        chat.binding.tvSend.tap()
        await { model.taskEvent.value == true }
        val reply = model.aiChatMessageList.last()
        // The reply is the last message, with from_user 1, and it must carry the sent text.
        assertTrue(reply.from_user == 1 && reply.content!!.contains("写一句壁纸文案"))
    }

    @Test
    fun pausedInTheSecondBeforeThePoll_theReplyStillComesAndBackStillAsks() {
        AccountProviderImplTest.login()
        SPUtils.getInstance().put("writer", 0)
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(ChatContentActivity::class.java,
            Intent(app, ChatContentActivity::class.java).putExtra("roleId", "writer")).setup()
        val chat = screen.get()
        val model = ViewModelProvider(chat)[ChatContentViewModel::class.java]
        await { model.aiChatMessageRoleData.value?.role_id == "writer" }

        chat.binding.etContent.setText("写一句壁纸文案")
        chat.binding.tvSend.tap()
        // A non-null delayEvent means the task was submitted and the page is waiting to poll;
        // pausing and resuming here hits that gap.
        await { model.delayEvent.value != null }
        screen.pause().resume()
        // The polling job must still exist after resume, or the reply awaited next would never
        // arrive.
        assertNotNull(chat.requestJob)
        await { model.taskEvent.value == true }
    }
}
