/*
 * Stores an audio element's settings, with volume defaulting to 1.0 and looping off, both held as
 * notifyValue properties; clone copies them into a fresh instance.
 */
package com.brareto.engine.avu.element.audio

import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.EleType
import com.brareto.engine.base.element.notifyValue

class AudioEleData : AVUElementData() {
    /**
     * Type id and name come from EleType.AUDIO, so each new instance is tagged as audio.
     */
    override var elementType: Int = EleType.AUDIO.id
    override var name: String = EleType.AUDIO.eleName

    var volume by notifyValue(1.0f)
    var isLoop by notifyValue(defaultValue = false)

    override fun clone(reCreateUUID: Boolean): AVUElementData {
        return AudioEleData().also {
            it.volume = this.volume
            it.isLoop = this.isLoop
            // The base class copies its own fields through copyTo, which receives reCreateUUID as
            // given.
            super.copyTo(it, reCreateUUID)
        }
    }
}
