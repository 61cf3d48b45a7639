/*
 * Audio element whose sourcePath, volume and isLoop properties read and write straight through to
 * the AudioEleData it holds, and which hands the core render an AudioRender bound to itself.
 */
package com.brareto.engine.avu.element.audio

import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.engine.AVUCoreRender

class AVUAudioElement(data: AudioEleData = AudioEleData()) :
    AVUElement<AudioEleData, AudioRender>(data) {

    override fun createElementRender(coreRender: AVUCoreRender): AudioRender {
        // The render keeps this element and reads sourcePath and volume from it whenever it builds
        // its player.
        return AudioRender(this)
    }

    var sourcePath: String
        get() = elementData.sourcePath
        set(value) {
            elementData.sourcePath = value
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

    override fun clone(reCreateUUID: Boolean): AVUAudioElement {
        // The copy gets its own data object from elementData.clone, so editing the clone leaves
        // this element untouched; the cast holds because AudioEleData.clone returns an
        // AudioEleData.
        return AVUAudioElement(elementData.clone(reCreateUUID) as AudioEleData)
    }

}
