/*
 * GIF element data, which adds a looper count to the base fields and carries it into clones.
 */
package com.brareto.engine.avu.element.gif

import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.EleType
import com.brareto.engine.base.element.notifyValue

class GifEleData: AVUElementData() {

    override var elementType: Int = EleType.GIF.id

    override var name: String = EleType.GIF.eleName

    /**
     * 循环次数，默认 -1；
     */
    var looperCount by notifyValue(-1)

    override fun clone(reCreateUUID: Boolean): AVUElementData {
        val gifEleData = GifEleData()
        gifEleData.looperCount = looperCount
        // looperCount is copied above, and copyTo fills the inherited fields using reCreateUUID.
        super.copyTo(gifEleData, reCreateUUID)
        return gifEleData
    }
}
