package com.brareto.wallpaper_app.common.bean

/**
 * One message of an AI chat: from_user 1 assistant reply, 2 user message, 3 pending reply.
 * showDisable marks a user message that got no answer.
 */
data class ChatMessage(
    val from_user: Int,
    val content: String?,
    val time: String?,
    val taskId: String = "",
) {
    var showDisable: Boolean? = null
    var showCancel: Boolean? = null
}
