/*
 * Holds a GifEleData, exposes its sourcePath and looperCount as gifFilePath and loopCount, and
 * builds a GifRender bound to itself.
 */
package com.brareto.engine.avu.element.gif

import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.engine.AVUCoreRender

class AVUGifElement(
    data: GifEleData = GifEleData()
): AVUElement<GifEleData, GifRender>(data) {

    /**
     * 方便使用者创建，而不需要创建 GifEleData 类；
     */
    constructor(file: String) : this(GifEleData().apply { sourcePath = file })

    override fun createElementRender(coreRender: AVUCoreRender): GifRender {
        return GifRender(this)
    }

    var gifFilePath: String
        set(value) { elementData.sourcePath = value }
        get() = elementData.sourcePath

    var loopCount: Int
        set(value) { elementData.looperCount = value }
        get() = elementData.looperCount

    /**
     * The data is cloned first, with reCreateUUID passed through, so the copy owns a separate
     * GifEleData.
     */
    override fun clone(reCreateUUID: Boolean): AVUGifElement {
        val eleData = elementData.clone(reCreateUUID) as GifEleData
        return AVUGifElement(eleData)
    }
}
