/*
 * Base draft layer entry. type selects the subclass on load, while materialId and parentMaterialId
 * hold element ids as strings, with the parent left null at top level.
 */
package com.brareto.wallpaper.draft.bean

import java.io.Serializable

/**
 * 草稿中的图层
 */
open class DraftLayer : Serializable {
    var type: Int? = null
    var previewUrl: String? = null
    var materialId: String? = null
    var parentMaterialId: String? = null
    var groupType: Int? = null
    var canCheck: Boolean = true //是否可选中
    var isBoundChildLayer: Boolean = false //是否绑定子图层
    var isGroup: Boolean = false //是否是组
}
