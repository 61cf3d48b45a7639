package com.brareto.wallpaper_app.chat.vm

import com.brareto.architecture.provider.ProviderManager
import com.brareto.utils_standard.util.SPUtils
import com.brareto.wallpaper_app.chat.ui.chat.ChatHomeFragment
import com.brareto.wallpaper_app.common.provider.chat.ChatProvider
import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.BackendStandIn

/** The chat provider's home page, a role's details, a message sent as a task and its reply polled back. */
@RunWith(RobolectricTestRunner::class)
class ChatContentViewModelTest {

    @Test
    fun roleListAndRoleLoad_messageIsAnsweredAfterPolling() {
        BackendStandIn.start()
        assertTrue(ProviderManager.get<ChatProvider>().getChatHomeFragment() is ChatHomeFragment)
        val home = ChatHomeViewModel()
        home.getAiChantTag()
        await { home.aiChatTagList.isNotEmpty() }
        val roleId = home.aiChatTagList[0].role_id!!

        SPUtils.getInstance().put(roleId, 0)
        val vm = ChatContentViewModel()
        vm.getMessageData(roleId)
        await { vm.aiChatMessageRoleData.value != null }
        assertEquals("你是一名写作助手", vm.aiChatMessageRoleData.value!!.call_word)
        assertEquals(2, vm.aiChatFastMessageList.size)

        vm.sendMessage(roleId, "写一句壁纸文案")
        await { vm.delayEvent.value != null }
        val taskId = vm.delayEvent.value!!
        // the role's greeting, the user's message and the waiting placeholder; the free count went up by one
        assertEquals(listOf(1, 2, 3), vm.aiChatMessageList.map { it.from_user })
        assertEquals(1, SPUtils.getInstance().getInt(roleId, 0))

        // the screen polls once a second while the task runs
        await {
            vm.startRequest(roleId, taskId)
            Thread.sleep(500)
            ShadowLooper.idleMainLooper()
            vm.taskEvent.value == true
        }
        assertEquals(listOf(1, 2, 1), vm.aiChatMessageList.map { it.from_user })
        assertTrue(vm.aiChatMessageList.last().content!!.contains("写一句壁纸文案"))
    }

    @Test
    fun pastTheRoleFreeCountANonVipUserIsStopped() {
        BackendStandIn.start()
        val vm = ChatContentViewModel()
        vm.getMessageData("painter")
        await { vm.aiChatMessageRoleData.value != null }
        // free_count 1 allows the counts 0 and 1
        SPUtils.getInstance().put("painter", 2)
        val before = vm.aiChatMessageList.size
        vm.sendMessage("painter", "推荐一个风格")
        // the VIP page is asked for instead: nothing is submitted and the count stays
        ShadowLooper.idleMainLooper()
        assertEquals(before, vm.aiChatMessageList.size)
        assertEquals(null, vm.delayEvent.value)
        assertEquals(2, SPUtils.getInstance().getInt("painter", 0))
    }
}
