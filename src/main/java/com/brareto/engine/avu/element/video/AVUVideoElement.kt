/*
 * Exposes a video element's settings as properties that read and write straight through to its
 * VideoEleData, and gives the engine a VideoRender bound to this element. The GL texture id and
 * SurfaceTexture are kept on the element, outside the data: VideoRender fills them while building
 * and clears them on release.
 */
package com.brareto.engine.avu.element.video

import android.graphics.SurfaceTexture

import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.engine.AVUCoreRender

class AVUVideoElement(
    data: VideoEleData = VideoEleData()
) : AVUElement<VideoEleData, VideoRender>(data) {
    /**
     * The core render argument is unused; the renderer receives only this element.
     */
    override fun createElementRender(coreRender: AVUCoreRender): VideoRender {
        return VideoRender(this)
    }

    var sourcePath: String
        get() = elementData.sourcePath
        set(value) {
            elementData.sourcePath = value
        }

    var thumbnail: String
        get() = elementData.thumbnail
        set(value) {
            elementData.thumbnail = value
        }

    var rotation: Int
        get() = elementData.rotation
        set(value) {
            elementData.rotation = value
        }

    var videoWidth: Int
        get() = elementData.videoWidth
        set(value) {
            elementData.videoWidth = value
        }

    var videoHeight: Int
        get() = elementData.videoHeight
        set(value) {
            elementData.videoHeight = value
        }

    var durationMs: Long
        get() = elementData.durationMs
        set(value) {
            elementData.durationMs = value
        }

    var volume: Float
        get() = elementData.volume
        set(value) {
            elementData.volume = value
        }

    var isLoop: Boolean
        get() = elementData.isLoop
        set(value) {
            elementData.isLoop = value
        }

    /**
     * -1 means no GL texture exists yet; VideoRender sets it back to -1 after deleting the
     * texture.
     */
    var textureId: Int = -1
    var surfaceTexture: SurfaceTexture? = null

    /**
     * Only elementData is copied, so a clone starts with textureId -1 and no SurfaceTexture.
     */
    override fun clone(reCreateUUID: Boolean): AVUVideoElement {
        return AVUVideoElement(elementData.clone(reCreateUUID) as VideoEleData)
    }
}
