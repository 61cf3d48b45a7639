package com.brareto.wallpaper_app.main.bean

/**
 * A tab of the square, school or course pages; id is what the tab's list is asked with.
 */
data class TagBean(
    val create_time: String? = null,
    val icon_url: String? = null,
    val id: String,
    val name: String? = null,
) {
    /** The square's fixed tabs: their tag is the type its sub tags are asked with. */
    constructor(tag: String, name: String?) : this(id = tag, name = name)
}
