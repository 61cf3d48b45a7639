/*
 * Data for a pen-drawing element, tagged with the PAINTPEN id and name; clone returns a
 * PaintPenEleData filled by the base copyTo, so the element's cast holds.
 */
package com.brareto.engine.avu.element.paintpen

import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.EleType

class PaintPenEleData : AVUElementData() {
    override var elementType: Int = EleType.PAINTPEN.id

    override var name: String = EleType.PAINTPEN.eleName

    override fun clone(reCreateUUID: Boolean): AVUElementData {
        val cloneData = PaintPenEleData()
        super.copyTo(cloneData, reCreateUUID)
        return cloneData
    }
}
