/*
 * Extends the element contract with layer metadata: type, preview image, grouping, clipping and
 * check state. The check and bottom-clip flags are MutableLiveData so observers can react to them.
 * delete removes the layer.
 */
package com.brareto.wallpaper.inter

import androidx.lifecycle.MutableLiveData
import com.brareto.engine.avu.element.AVUElement

interface ILayer : IElement {
    val type: LayerType
    var previewImg: String?
    var isBoundChildLayer: Boolean // 绑定下级图层
    var isClipBtm: MutableLiveData<Boolean>

    // 是否可复选
    var canCheck: Boolean
    var isCheck: MutableLiveData<Boolean>
    var isClipLayer: Boolean // 是否是剪裁下级图层
    var isGroup: Boolean
    var groupType: Int
    val groupElement: AVUElement<*, *>

    fun delete()
}
