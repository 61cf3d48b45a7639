package com.brareto.wallpaper_app.common.bean

/**
 * The stored chat history of one role (CommonKVOwner.setMessageData / getMessageData).
 */
class ChatMessageData {
    var chat_list: ArrayList<ChatMessage>? = null
}
