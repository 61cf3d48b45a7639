/*
 * Plain holder of five nullable strings defaulting to empty, without Parcel support.
 */
package com.brareto.wallpaper_app.chat.bean

data class CreateHistory(
    val id: String? = "",
    val title: String? = "",
    val hint: String? = "",
    val content: String? = "",
    val time: String? = ""
)
