/*
 * Draws a shape element through the SDK core. Before a draw, onDrawBefore creates the native
 * picture element once, enables it and draws the shape. flashData then reloads the image and
 * reapplies alpha and the shape parameters. Once the element exists, changes to sourcePath or
 * paramArgs are pushed straight to the core.
 */
package com.brareto.engine.avu.element.shape

import com.brareto.engine.avu.element.AVUElementRender
import com.brareto.engine.avu.element.avuCoreRender
import com.brareto.engine.avu.engine.AVUCoreRender
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ShapeRender(element : AVUShapeElement) : AVUElementRender<ShapeEleData>(element) {

    override fun onDrawBefore(arg: AVUCoreRender) {
        // Creation only starts when no core element exists and no creation job is active, so
        // repeated frames do not create duplicates.
        if (!element.isAVUCoreEleCreated() && elementCreateJob?.isActive != true) {
            // runBlocking waits for the launched job to finish before the draw continues.
            runBlocking {
                elementCreateJob = launch {
                    element as AVUShapeElement
                    arg.avuSDKCore.run {
                        // The returned id is the handle that every later call for this element
                        // uses.
                        element.jniUid = createPicEle(element.elementData.sourcePath)
                        enableRender(element.jniUid)
                        drawShape(element.jniUid, element.shapeEleData.paramArgs)
                    }
                    flashData()
                }
            }
        }
        super.onDrawBefore(arg)
    }

    override fun <V> onEleDataChange(name: String, value: V) {
        // Changes made before creation are not sent, because creation draws from the current data
        // anyway.
        if (element.isAVUCoreEleCreated()) {
            element as AVUShapeElement
            if (name == "sourcePath") {
                val path = value as String
                avuCoreRender?.requireSDKCore { glsdki ->
                    glsdki.resetPicEle(element.jniUid, path)
                }
            }else if (name == "paramArgs") {
                avuCoreRender?.requireSDKCore { glsdki ->
                    glsdki.drawShape(element.jniUid,element.shapeEleData.paramArgs)
                }

            }
        }
        super.onEleDataChange(name, value)
    }

    override fun flashData() {
        val path = element.elementData.sourcePath
        element as AVUShapeElement
        avuCoreRender?.requireSDKCore { glsdki ->
            glsdki.resetPicEle(element.jniUid, path)
            renderFrame()
            // The image is loaded and rendered first, and alpha and shape parameters are applied
            // after this pause.
            delay(100)
            // Alpha is only sent when it differs from full opacity, 1f.
            if (element.elementData.alpha!=1f){
                glsdki.setAlpha(element.jniUid,element.elementData.alpha)
            }
            glsdki.drawShape(element.jniUid,element.shapeEleData.paramArgs)
            renderFrame()
        }
        super.flashData()
    }
}
