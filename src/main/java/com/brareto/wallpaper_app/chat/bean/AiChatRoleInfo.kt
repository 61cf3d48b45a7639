package com.brareto.wallpaper_app.chat.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * AI聊天的角色信息
 */
@Parcelize
data class AiChatRoleInfo(
    var id: String? = "",
    var role_id: String? = "",
    var title: String? = "",
    var desc: String? = "",
    var pre_img: String? = "",
    var icon_url: String? = "",
    var bg_url: String? = "",
    var default_msg: String? = "",
    var call_word: String? = "",
    var rec_word: String? = "",
    var free_count: String? = "",
):Parcelable
