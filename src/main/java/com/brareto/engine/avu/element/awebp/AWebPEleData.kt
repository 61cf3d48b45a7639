/*
 * Holds the data for an AWEBP element: type id and name come from EleType.AWEBP, and looperCount
 * starts at -1. clone copies looperCount and then the base fields through copyTo.
 */
package com.brareto.engine.avu.element.awebp

import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.EleType
import com.brareto.engine.base.element.notifyValue

class AWebPEleData : AVUElementData() {
    override var elementType: Int = EleType.AWEBP.id
    override var name: String = EleType.AWEBP.eleName

    var looperCount: Int by notifyValue(-1)

    // 是否动画
    var isAnim: Boolean = false

    override fun clone(reCreateUUID: Boolean): AVUElementData {
        return AWebPEleData().apply {
            looperCount = this@AWebPEleData.looperCount
            super<AVUElementData>.copyTo(this, reCreateUUID)
        }
    }

}
