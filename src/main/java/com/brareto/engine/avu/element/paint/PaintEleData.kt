/*
 * Data for a paint element, tagged with the PAINT id and name; clone fills a new PaintEleData
 * through the base copyTo, so the element's downcast succeeds.
 */
package com.brareto.engine.avu.element.paint

import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.EleType

class PaintEleData : AVUElementData() {
    override var elementType: Int = EleType.PAINT.id

    override var name: String = EleType.PAINT.eleName

    override fun clone(reCreateUUID: Boolean): AVUElementData {
        val cloneData = PaintEleData()
        super.copyTo(cloneData, reCreateUUID)
        return cloneData
    }
}
