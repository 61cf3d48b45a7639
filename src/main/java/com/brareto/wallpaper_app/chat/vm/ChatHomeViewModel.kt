/*
 * Holds the AI chat tags for binding: getAiChantTag runs the request of the same name inside a
 * chatApi block and appends its data, or nothing when that is null, to aiChatTagList.
 */
package com.brareto.wallpaper_app.chat.vm

import androidx.databinding.ObservableArrayList
import com.brareto.wallpaper_app.chat.api.chatApi
import com.brareto.wallpaper_app.chat.bean.AiChatTag
import com.brareto.wallpaper_app.common.ui.BaseViewModel

class ChatHomeViewModel : BaseViewModel() {

    val aiChatTagList = ObservableArrayList<AiChatTag>()


    fun getAiChantTag() {
        chatApi {
            aiChatTagList.addAll(getAiChantTag().data.orEmpty())
        }
    }
}
