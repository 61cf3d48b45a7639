/*
 * Renders a text-as-image element by saving its text as a local picture file and giving that file
 * to the native SDK core as a picture element. On the first draw, before the core element exists,
 * it creates the picture element, sets its extra scale and alpha, and uploads the bitmap texture
 * twice, first with the flag false and then with true. After that, a change to any of the listed
 * text-style properties rebuilds the file and resets the existing native picture element in place.
 */
package com.brareto.engine.avu.element.txtimg

import com.brareto.engine.avu.element.AVUElementRender
import com.brareto.engine.avu.element.avuCoreRender
import com.brareto.engine.avu.engine.AVUCoreRender
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/*
 * 文字图片元素的渲染
 *
 * */
class TxtImgRender(element: AVUTxtImgElement) :
    AVUElementRender<TxtEleData>(element) {


    override fun onDrawBefore(arg: AVUCoreRender) {
        if (!element.isAVUCoreEleCreated()) {
            // Skips creation while an earlier create job is still active, so repeated draws do not
            // start a second job; a null job counts as inactive.
            if (elementCreateJob?.isActive != true) {
                // runBlocking waits for its launched child, so the element is fully created on the
                // drawing thread before super.onDrawBefore runs.
                runBlocking {
                    elementCreateJob = launch {
                        val element = element as AVUTxtImgElement
                        element.refreshLocalTxtImgFile()
                        val bitmap = element.richBmp
                        element.elementData.sourcePath = element.getLocalTxtImgPath()
                        element.jniUid = arg.avuSDKCore.createPicEle(element.elementData.sourcePath)
                        arg.avuSDKCore.setExternScale(element.jniUid, element.elementData.externTxtRatio)
                        arg.avuSDKCore.setAlpha(element.jniUid, element.elementData.alpha)
                        arg.avuSDKCore.updateGLTexture(element.jniUid, false, bitmap, element.elementData.sourcePath)
                        arg.avuSDKCore.updateGLTexture(element.jniUid, true, bitmap, element.elementData.sourcePath)
                        // flashData calls refreshTxtImg again before the base flash, so the file
                        // is rebuilt after the texture uploads.
                        refreshTxtImg(element)
                        flashData()
                    }
                }
            }

        }
        super.onDrawBefore(arg)
    }

    override fun <V> onEleDataChange(name: String, value: V) {
        // Changes that arrive before the native element exists are not applied here; the first
        // draw reads the current data instead.
        if (element.isAVUCoreEleCreated()) {
            val element = element as AVUTxtImgElement
            when (name) {
                "content" -> refreshTxtImg(element)
                "color" -> refreshTxtImg(element)
                "size" -> refreshTxtImg(element)
                "fontName" -> refreshTxtImg(element)
                "typeface" -> refreshTxtImg(element)
                "typeFaceFilePath" -> refreshTxtImg(element)
                "isBold" -> refreshTxtImg(element)
                "isItalic" -> refreshTxtImg(element)
                "isUnderLine" -> refreshTxtImg(element)
                "isDeleteLine" -> refreshTxtImg(element)
            }
        }
        super.onEleDataChange(name, value)
    }

    /**
     * Rebuilds the local image file from the current element data and points the existing native
     * element at the new path; nothing happens unless avuCoreRender is non-null.
     */
    internal fun refreshTxtImg(txtEle: AVUTxtImgElement) {
        avuCoreRender?.requireSDKCore { glsdki ->
            txtEle.refreshLocalTxtImgFile()
            txtEle.elementData.sourcePath = txtEle.getLocalTxtImgPath()
            glsdki.resetPicEle(txtEle.jniUid, txtEle.elementData.sourcePath)
            glsdki.setExternScale(txtEle.jniUid, txtEle.elementData.externTxtRatio)
            glsdki.setAlpha(txtEle.jniUid, element.elementData.alpha)
        }
    }

    override fun flashData() {
        refreshTxtImg(element as AVUTxtImgElement)
        super.flashData()
    }
}
