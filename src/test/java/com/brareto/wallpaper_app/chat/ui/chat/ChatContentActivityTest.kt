package com.brareto.wallpaper_app.chat.ui.chat

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.utils_standard.util.SPUtils
import com.brareto.wallpaper_app.Screens.await
import com.brareto.wallpaper_app.Screens.open
import com.brareto.wallpaper_app.Screens.started
import com.brareto.wallpaper_app.Screens.tap
import com.brareto.wallpaper_app.chat.vm.ChatContentViewModel
import com.brareto.wallpaper_app.common.provider.chat.ChatProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn

/** J33: a role's chat page, opened through ChatProvider, sends the typed message and shows the reply once the task is done. */
@RunWith(RobolectricTestRunner::class)
class ChatContentActivityTest {

    @Test
    fun sentMessageIsAnswered() {
        BackendStandIn.start()
        SPUtils.getInstance().put("writer", 0)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ProviderManager.get<ChatProvider>().toChat(host, "writer")
        val chat = open<ChatContentActivity>(host.started())
        val model = ViewModelProvider(chat)[ChatContentViewModel::class.java]
        await { model.aiChatMessageRoleData.value != null }

        chat.binding.etContent.setText("写一句壁纸文案")
        chat.binding.tvSend.tap()
        await { model.taskEvent.value == true }
        val reply = model.aiChatMessageList.last()
        assertTrue(reply.from_user == 1 && reply.content!!.contains("写一句壁纸文案"))
    }
}
