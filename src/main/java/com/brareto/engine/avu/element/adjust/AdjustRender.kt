/*
 * Creates the native adjustment-layer element once this renderer is attached to a core render. A
 * coroutine on the core render's scope builds a size picture, asks the SDK core for a native
 * element, stores its id in jniUid and then calls flashData.
 */
package com.brareto.engine.avu.element.adjust

import com.brareto.engine.avu.element.AVUElementRender
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.utils.FileManager
import kotlinx.coroutines.launch

class AdjustRender(element: AVUAdjustLayerElement) : AVUElementRender<AdjustEleData>(element) {

    override fun onAttachCoreRender(coreRender: AVUCoreRender) {
        // Skips the launch when the native element already exists or an earlier creation job is
        // still running, so repeated attaches don't create twice; a null job counts as not
        // running.
        if (!element.isAVUCoreEleCreated() && elementCreateJob?.isActive != true) {
            // With a null scope nothing launches and the job becomes null.
            elementCreateJob = coreRender.scope?.launch {
                // Size the placeholder picture to the viewport, 100x100 when unknown
                val glSurface = coreRender.glSurface
                val width = glSurface?.viewport?.width ?: 100
                val height = glSurface?.viewport?.height ?: 100
                val sizePic = FileManager.createSizePic(width, height)
                element.jniUid =
                    coreRender.avuSDKCore.createAdjustmentLayerEle(sizePic)
                // Runs only after jniUid has been set.
                flashData()
            }
        }
    }
}
