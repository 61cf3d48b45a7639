/*
 * Wraps paint element data as an engine element: setting the picture path also sets the mask path,
 * a PaintRender does the drawing, and cloning copies the data into a new element.
 */
package com.brareto.engine.avu.element.paint

import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.engine.AVUCoreRender

class AVUPaintElement(data: PaintEleData = PaintEleData()) :
    AVUElement<PaintEleData, PaintRender>(data) {

    var picFilePath: String
        get() = elementData.sourcePath
        set(value) {
            elementData.sourcePath = value
            elementData.paintMaskPath = value  // 初始状态下蒙版就是图片本身
        }

    override fun createElementRender(coreRender: AVUCoreRender): PaintRender =
        PaintRender(this)

    /**
     * The copy comes from the data's own clone, with a new UUID if asked, so the new element gets
     * a fresh render rather than this one's.
     */
    override fun clone(reCreateUUID: Boolean): AVUPaintElement {
        val cloneData = elementData.clone(reCreateUUID) as PaintEleData
        return AVUPaintElement(cloneData)
    }
}
