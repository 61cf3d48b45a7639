/*
 * Element data for animated PNG elements, adding looperCount to the base data and tagging it with
 * the APNG type's name and id.
 */
package com.brareto.engine.avu.element.apng

import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.EleType
import com.brareto.engine.base.element.notifyValue

class APNGEleData : AVUElementData() {
    var looperCount by notifyValue(-1)

    override fun clone(reCreateUUID: Boolean): AVUElementData {
        val newData = APNGEleData()
        // looperCount is copied by hand here, and the base copyTo is called afterwards.
        newData.looperCount = looperCount
        super.copyTo(newData, reCreateUUID)
        return newData
    }

    override var name: String = EleType.APNG.eleName
    override var elementType: Int = EleType.APNG.id
}
