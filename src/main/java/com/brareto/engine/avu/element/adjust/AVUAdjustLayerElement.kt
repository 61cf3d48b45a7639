/*
 * Wraps AdjustEleData as an element whose renderer is an AdjustRender bound to this element. The
 * core render passed to createElementRender is not used.
 */
package com.brareto.engine.avu.element.adjust

import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.engine.AVUCoreRender

class AVUAdjustLayerElement(
    data: AdjustEleData = AdjustEleData()
) : AVUElement<AdjustEleData, AdjustRender>(data) {
    override fun createElementRender(coreRender: AVUCoreRender): AdjustRender {
        return AdjustRender(this)
    }

    override fun clone(reCreateUUID: Boolean): AVUAdjustLayerElement {
        // The cast holds because AdjustEleData.clone always builds an AdjustEleData.
        return AVUAdjustLayerElement(elementData.clone(reCreateUUID) as AdjustEleData)
    }
}
