package com.brareto.wallpaper_app.chat

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brareto.wallpaper.extens.toActivity
import com.brareto.wallpaper_app.chat.ui.chat.ChatContentActivity
import com.brareto.wallpaper_app.chat.ui.chat.ChatHomeFragment
import com.brareto.wallpaper_app.chat.ui.create.home.AiCreateHomeFragment
import com.brareto.wallpaper_app.common.provider.chat.ChatProvider

/**
 * The chat module's entry points: a role's chat page (roleId as ChatHomeFragment passes it), the
 * role list of the Home CHAT tab and the AI writing home.
 */
class ChatProviderImpl : ChatProvider {

    override fun toChat(activity: FragmentActivity, id: String?) {
        activity.toActivity(ChatContentActivity::class.java, bundleOf("roleId" to id))
    }

    override fun getChatHomeFragment(): Fragment = ChatHomeFragment()

    override fun getCreateHomeFragment(): Fragment = AiCreateHomeFragment()
}
