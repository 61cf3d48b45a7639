/*
 * Element data for adjustment layers, tagged with the ADJUST type's name and id. Cloning builds a
 * fresh instance and lets the base copyTo fill it, with a new UUID when asked.
 */
package com.brareto.engine.avu.element.adjust

import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.EleType

class AdjustEleData : AVUElementData() {

    override var name = EleType.ADJUST.eleName
    override var elementType = EleType.ADJUST.id

    override fun clone(reCreateUUID: Boolean): AVUElementData {
        val newData = AdjustEleData()
        super.copyTo(newData, reCreateUUID)
        return newData
    }
}
