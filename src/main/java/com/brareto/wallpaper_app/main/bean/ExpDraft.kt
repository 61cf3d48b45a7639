package com.brareto.wallpaper_app.main.bean

/**
 * An example draft of app/slcgList/: resource_url is the draft zip, need_vip "1" marks a paid one.
 */
data class ExpDraft(
    val id: String? = null,
    val title: String = "",
    val desc: String? = null,
    val pre_img: String? = null,
    val resource_url: String? = null,
    val need_vip: String? = null,
    val user_name: String? = null,
    val user_image: String? = null,
)
