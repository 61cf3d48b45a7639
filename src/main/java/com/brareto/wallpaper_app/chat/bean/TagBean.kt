package com.brareto.wallpaper_app.chat.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 说明:  tag bean
 */

@Parcelize
data class TagBean(
    val create_time: String? = "",
    val icon_url: String? = "",
    val id: String,
    val name: String? = "",
    val order_num: String? = "",
    val type: String? = "",
    val update_time: String? = "",
):
    Parcelable
