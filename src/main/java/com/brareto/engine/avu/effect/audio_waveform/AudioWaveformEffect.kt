/*
 * Waveform variant of the audio effect that adds no parameters beyond the base bindings; copy
 * creates a new instance and lets the base copy routine carry parameters and values across.
 */
package com.brareto.engine.avu.effect.audio_waveform

import com.brareto.engine.avu.effect.AVUEffect
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffectRender
import com.brareto.engine.avu.element.AVUElementData

class AudioWaveformEffect: AudioEffect(EffectType.AUDIO_WAVEFORM.id) {
    override fun copy(reCreateUUID: Boolean, elementData: AVUElementData): AVUEffect<DynamicParameterEffectRender> {
        val eff = AudioWaveformEffect()
        super.copyTo(eff, reCreateUUID, elementData)
        return eff
    }
}
