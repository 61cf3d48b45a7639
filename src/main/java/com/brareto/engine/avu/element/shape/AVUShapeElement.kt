/*
 * Wraps a ShapeEleData as a drawable element. The secondary constructor builds the data from a
 * ShapeType, createElementRender pairs the element with a ShapeRender, and clone copies the data
 * before wrapping it in a new element.
 */
package com.brareto.engine.avu.element.shape

import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.engine.AVUCoreRender

class AVUShapeElement(
    data: ShapeEleData,
) : AVUElement<ShapeEleData, ShapeRender>(data) {

    constructor(type: ShapeType) : this(ShapeEleData(type))

    val shapeEleData = elementData

    override fun createElementRender(coreRender: AVUCoreRender): ShapeRender {
        return ShapeRender(this)
    }


    override fun clone(reCreateUUID: Boolean): AVUShapeElement {
        val cloneEle = this.elementData.clone(reCreateUUID)
        return AVUShapeElement(cloneEle as ShapeEleData)
    }
}
