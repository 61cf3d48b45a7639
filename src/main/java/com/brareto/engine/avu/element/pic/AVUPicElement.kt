/*
 * Models a picture element whose image comes from the file path held in its data and is drawn
 * through a PicRender. Bitmap updates wait for the native element id, and clones get a copied data
 * object.
 */
package com.brareto.engine.avu.element.pic

import android.graphics.Bitmap
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.doOnJniIdCreated
import com.brareto.engine.avu.engine.AVUCoreRender

class AVUPicElement(data: PicEleData = PicEleData()) : AVUElement<PicEleData, PicRender>(data) {
    var picFilePath: String
        get() = elementData.sourcePath
        set(value) {
            elementData.sourcePath = value
        }

    override fun createElementRender(coreRender: AVUCoreRender): PicRender {
        return PicRender(this)
    }

    /**
     * The upload runs inside doOnJniIdCreated, so jniUid is read only once the native element has
     * one. The current source path is sent along with the bitmap.
     */
    fun updatePicContent(newBitmap: Bitmap) {
        doOnJniIdCreated {
            coreRender?.requireSDKCore { sdkInterface ->
                sdkInterface.updateGLTexture(jniUid, false, newBitmap, elementData.sourcePath)
            }
        }
    }

    override fun clone(reCreateUUID: Boolean): AVUPicElement {
        return AVUPicElement(elementData.clone(reCreateUUID) as PicEleData)
    }
}
