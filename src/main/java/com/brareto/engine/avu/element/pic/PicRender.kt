/*
 * Drives the native side of a picture element. The first draw with a non-empty source path creates
 * it, later sourcePath changes reset its picture, and flashData reapplies path and alpha around
 * two renders. Creation runs inside runBlocking, so the draw call waits until the element is
 * created, shown and refreshed before the base pre-draw step runs.
 */
package com.brareto.engine.avu.element.pic

import com.brareto.engine.avu.element.AVUElementRender
import com.brareto.engine.avu.element.avuCoreRender
import com.brareto.engine.avu.engine.AVUCoreRender
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class PicRender(element: AVUPicElement) : AVUElementRender<PicEleData>(element) {
    override fun onDrawBefore(arg: AVUCoreRender) {
        // The job check keeps a later draw from starting a second creation while one is active. An
        // empty path skips creation entirely.
        if (!element.isAVUCoreEleCreated() && (elementCreateJob == null || !elementCreateJob!!.isActive)) {
            if (element.elementData.sourcePath.isNotEmpty()) {
                runBlocking {
                    elementCreateJob = launch {
                        element.jniUid =
                            arg.avuSDKCore.createPicEle(element.elementData.sourcePath)
                        arg.avuSDKCore.enableRender(element.jniUid)
                        arg.avuSDKCore.showEle(element.jniUid)
                        flashData()
                    }
                }
            }
        }
        super.onDrawBefore(arg)
    }

    override fun <V> onEleDataChange(name: String, value: V) {
        super.onEleDataChange(name, value)
        // With no native element yet there is nothing to reset, and creation reads the current
        // sourcePath anyway.
        if (!element.isAVUCoreEleCreated()) {
            return
        }
        if ("sourcePath" == name) {
            val path = value as String
            avuCoreRender?.requireSDKCore { sdkInterface ->
                sdkInterface.resetPicEle(element.jniUid, path)
            }
        }
    }

    override fun flashData() {
        super.flashData()
        val path = element.elementData.sourcePath
        avuCoreRender?.requireSDKCore { sdkInterface ->
            sdkInterface.resetPicEle(element.jniUid, path)
            // Render once, wait, apply alpha, then render again
            renderFrame()
            delay(100)
            // Alpha 1 is skipped, so only a changed opacity costs a native call.
            if (element.elementData.alpha != 1f) {
                sdkInterface.setAlpha(element.jniUid, element.elementData.alpha)
            }
            renderFrame()
        }
    }
}
