/*
 * Picture element data tagged with the PIC type id and name; clone fills a fresh instance through
 * copyTo.
 */
package com.brareto.engine.avu.element.pic

import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.EleType

class PicEleData : AVUElementData() {
    override var elementType: Int = EleType.PIC.id
    override var name: String = EleType.PIC.eleName
    override fun clone(reCreateUUID: Boolean): AVUElementData = PicEleData().also {
        copyTo(it, reCreateUUID)
    }
}
