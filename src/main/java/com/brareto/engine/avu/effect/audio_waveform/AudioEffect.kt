/*
 * Base for audio-driven dynamic effects that keeps a config JSON, a wave file path and a frame
 * index in step with the effect parameters named "config", "wavefile" and "waveindex". Each setter
 * writes through to its parameter once that parameter has been captured. The parameter-generation
 * callback captures the parameters and pushes the held values in, except that an empty configJson
 * adopts the parameter's existing value instead. copyTo repeats this binding on a copy, and
 * AudioEffectRender updates the frame index at draw time.
 */
package com.brareto.engine.avu.effect.audio_waveform

import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.doOnParamGenerated
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffectRender
import com.brareto.engine.avu.element.AVUElementData

abstract class AudioEffect(effectType: Int): DynamicParameterEffect(effectType) {
    /**
     * These stay null until parameter generation or a copy captures them. Setters called earlier
     * only store the value, which the callback later pushes in.
     */
    internal var configParam: AVUEffectParam? = null
    internal var waveFileParam: AVUEffectParam? = null
    internal var frameIndexParam: AVUEffectParam? = null
    var configJson: String = ""
        set(value) {
            field = value
            (configParam ?: null)?.value = field
        }
    var waveFilePath: String = ""
        set(value) {
            field = value
            waveFileParam?.value = field
        }

    /**
     * Backing store, so reading frameIndex never parses the parameter; the parameter only holds
     * the string form.
     */
    private var frameIndex0: Int = 0
    var frameIndex: Int
        get() = frameIndex0
        set(value) {
            frameIndex0 = value
            frameIndexParam?.value = "$value"
        }

    init {
        doOnParamGenerated {
            this.params?.forEach { e ->
                when(e.name) {
                    "config"-> {
                        configParam = e
                        // A non-empty configJson set beforehand overrides the generated default.
                        // An empty one takes the parameter's value through the setter, which
                        // writes the same string back.
                        if (configJson.isEmpty()) {
                            configJson = e.value ?: ""
                        } else {
                            e.value = configJson
                        }
                    }
                    "wavefile"-> {
                        waveFileParam = e
                        e.value = waveFilePath
                    }
                    "waveindex"-> {
                        frameIndexParam = e
                        e.value = frameIndex.toString()
                    }
                }
            }
        }
    }

    override fun createEffectRender():DynamicParameterEffectRender {
        return AudioEffectRender(this)
    }
    fun copyTo(newEffect: AudioEffect, reCreateUUID: Boolean, elementData: AVUElementData) {
        super.copyTo(newEffect, reCreateUUID, elementData)
        // The copy's parameter fields are resolved from its own params list before the setters
        // below run, so those setters write into the copy's parameters.
        newEffect.configParam = newEffect.params?.find { it.name == "config" }
        newEffect.waveFileParam = newEffect.params?.find { it.name == "wavefile" }
        newEffect.frameIndexParam = newEffect.params?.find { it.name == "waveindex" }
        newEffect.configJson = configJson
        newEffect.waveFilePath = waveFilePath
        newEffect.frameIndex = frameIndex
        // This mirrors the generation callback: an empty carried-over configJson is refilled from
        // the copy's own config parameter.
        if (newEffect.configJson.isEmpty()) {
            newEffect.configJson = newEffect.configParam?.value ?: ""
        } else {
            newEffect.configParam?.value = newEffect.configJson
        }
        newEffect.waveFileParam?.value = newEffect.waveFilePath
        newEffect.frameIndexParam?.value = newEffect.frameIndex.toString()
    }

}
