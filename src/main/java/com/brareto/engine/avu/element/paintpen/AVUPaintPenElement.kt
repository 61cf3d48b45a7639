/*
 * Pen-drawing element: a PaintPenRender draws it, and cloning copies its data, with a new UUID if
 * asked, into a new element.
 */
package com.brareto.engine.avu.element.paintpen

import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.engine.AVUCoreRender

class AVUPaintPenElement(data: PaintPenEleData = PaintPenEleData()) :
    AVUElement<PaintPenEleData, PaintPenRender>(data) {

    var picFilePath: String
        get() = elementData.sourcePath
        set(value) {
            elementData.sourcePath = value
            // Source and mask share one file at first; the render makes a blank mask only when the
            // mask file is missing.
            elementData.paintMaskPath = value
        }

    override fun createElementRender(coreRender: AVUCoreRender): PaintPenRender =
        PaintPenRender(this)

    override fun clone(reCreateUUID: Boolean): AVUPaintPenElement {
        val cloneData = elementData.clone(reCreateUUID) as PaintPenEleData
        return AVUPaintPenElement(cloneData)
    }
}
