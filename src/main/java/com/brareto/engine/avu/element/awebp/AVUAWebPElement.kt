/*
 * Wraps AWebPEleData as an engine element: the file path and loop count read and write the data's
 * sourcePath and looperCount, and rendering goes to an AWebPRender built from this element.
 */
package com.brareto.engine.avu.element.awebp

import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.engine.AVUCoreRender

class AVUAWebPElement(data: AWebPEleData = AWebPEleData()) : AVUElement<AWebPEleData, AWebPRender>(data) {
    constructor(file: String) : this(AWebPEleData().apply {
        this.sourcePath = file
    })

    var webPFilePath: String
        get() = elementData.sourcePath
        set(value) {
            elementData.sourcePath = value
        }

    var loopCount: Int
        get() = elementData.looperCount
        set(value) {
            elementData.looperCount = value
        }

    override fun createElementRender(coreRender: AVUCoreRender): AWebPRender? {
        return AWebPRender(this)
    }

    /**
     * The cast holds because AWebPEleData.clone builds an AWebPEleData; reCreateUUID is passed
     * straight through.
     */
    override fun clone(reCreateUUID: Boolean): AVUAWebPElement {
        val data = elementData.clone(reCreateUUID) as AWebPEleData
        return AVUAWebPElement(data)
    }
}
