/*
 * Plain holder of a nullable name and desc, both defaulting to empty.
 */
package com.brareto.wallpaper_app.chat.bean

data class CreateItemBean(
    val name: String? = "",
    val desc: String? = ""
)
