/*
 * Holds a video element's settings, each declared through notifyValue with the default shown, and
 * tags the element with the VIDEO type id and name. AVUVideoElement reads and writes these fields,
 * and VideoRender uses them to build the SDK element and the player.
 */
package com.brareto.engine.avu.element.video

import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.EleType
import com.brareto.engine.base.element.notifyValue

class VideoEleData : AVUElementData() {
    override var elementType: Int = EleType.VIDEO.id

    override var name: String = EleType.VIDEO.eleName

    var thumbnail: String by notifyValue("")
    var rotation: Int by notifyValue(0)
    var videoWidth: Int by notifyValue(0)
    var videoHeight: Int by notifyValue(0)
    var durationMs: Long by notifyValue(0L)
    var volume: Float by notifyValue(0f)
    var isLoop: Boolean by notifyValue(defaultValue = false)
    /**
     * Copies the seven video fields into a fresh instance, then lets copyTo move the base-class
     * state, passing reCreateUUID through.
     */
    override fun clone(reCreateUUID: Boolean): AVUElementData {
        return VideoEleData().apply {
            thumbnail = this@VideoEleData.thumbnail
            rotation = this@VideoEleData.rotation
            videoWidth = this@VideoEleData.videoWidth
            videoHeight = this@VideoEleData.videoHeight
            durationMs = this@VideoEleData.durationMs
            volume = this@VideoEleData.volume
            isLoop = this@VideoEleData.isLoop
        }.also {
            super.copyTo(it, reCreateUUID)
        }
    }
}
