/*
 * Declares the chat module contract: opening a conversation from an activity, with an optional id,
 * and supplying the chat and create home fragments.
 */
package com.brareto.wallpaper_app.common.provider.chat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.brareto.architecture.provider.ModuleProvider

interface ChatProvider : ModuleProvider {
    /**
     * 跳转会话
     */
    fun toChat(activity: FragmentActivity, id: String? = null)

    fun getChatHomeFragment(): Fragment

    fun getCreateHomeFragment(): Fragment
}
