/*
 * Models one row of a multi-type font list: either a font with a display name and local file path,
 * typed TYPE_NORMAL, or a bare row built only from a type such as TYPE_ADD. The select flag marks
 * the highlighted row.
 */
package com.brareto.wallpaper.ui.dialog.font.typeface

import com.chad.library.adapter.base.entity.MultiItemEntity

class FontInfo : MultiItemEntity {

    @JvmField
    var font_name: String? = null
    @JvmField
    var localFilePath: String? = null
    @JvmField
    var select = false

    constructor(font_name: String, localFilePath: String) {
        this.font_name = font_name
        this.localFilePath = localFilePath
        select = false
        itemType = TYPE_NORMAL
    }

    override var itemType = 0

    /**
     * Name and path stay null for rows built this way.
     */
    constructor(type: Int) {
        itemType = type
        select = false
    }

    companion object {
        const val TYPE_ADD = 1
        const val TYPE_NORMAL = 2

        @JvmField
        var fontType = arrayOf(
            "ttf", "otf", "ttc"
        )
    }
}
