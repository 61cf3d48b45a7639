/*
 * Holds an APNG animation's file path and loop count in its APNGEleData and builds an APNGRender
 * to draw it. Both properties read and write that data object directly.
 */
package com.brareto.engine.avu.element.apng

import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.avu.element.AVUElement

class AVUAPNGElement(data: APNGEleData = APNGEleData()) :
    AVUElement<APNGEleData, APNGRender>(data) {

    var aPNGFilePath: String
        get() = elementData.sourcePath
        set(value) {
            elementData.sourcePath = value
        }

    constructor(file: String) : this(APNGEleData().apply {
        sourcePath = file
    })

    var loopCount: Int
        get() = elementData.looperCount
        set(value) {
            elementData.looperCount = value
        }

    override fun createElementRender(coreRender: AVUCoreRender): APNGRender {
        return APNGRender(this)
    }

    override fun clone(reCreateUUID: Boolean): AVUAPNGElement {
        // The copy keeps the same path and loop count, and reCreateUUID is passed on to the data's
        // clone.
        val clone = elementData.clone(reCreateUUID) as APNGEleData
        return AVUAPNGElement(clone)
    }
}
