/*
 * Audio effect that also binds two texture strings to parameters named "texture1" and "texture2",
 * using the base pattern. Each setter writes through to its captured parameter, and the
 * parameter-generation callback captures each parameter and pushes the held string into it. copy
 * builds a new instance, runs the base copy routine, then rebinds the textures.
 */
package com.brareto.engine.avu.effect.audio_waveform

import com.brareto.engine.avu.effect.AVUEffect
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.doOnParamGenerated
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffectRender
import com.brareto.engine.avu.element.AVUElementData

class AudioParticleEffect: AudioEffect(EffectType.AUDIO_PARTICLE.id) {
    /**
     * Null until the generation callback or copy finds the matching parameter. Until then texture1
     * and texture2 only keep their strings.
     */
    private var texture1Param: AVUEffectParam? = null
    private var texture2Param: AVUEffectParam? = null

    var texture1: String = ""
        set(value) {
            field = value
            texture1Param?.value = value
        }
    var texture2: String = ""
        set(value) {
            field = value
            texture2Param?.value = value
        }

    init {
        doOnParamGenerated {
            this.params?.forEach { e ->
                when(e.name) {
                    "texture1"-> {
                        texture1Param = e
                        e.value = texture1
                    }
                    "texture2"-> {
                        texture2Param = e
                        e.value = texture2
                    }
                }
            }
        }
    }

    override fun copy(reCreateUUID: Boolean, elementData: AVUElementData): AVUEffect<DynamicParameterEffectRender> {
        // A fresh instance, so its texture fields start empty and its parameter fields unbound
        // until the assignments below.
        val eff = AudioParticleEffect()
        super.copyTo(eff, reCreateUUID, elementData)
        // The copy's texture params are taken from its own params list, and its texture1 and
        // texture2 strings carry over.
        eff.texture1Param = eff.params?.firstOrNull { it.name == "texture1" }
        eff.texture2Param = eff.params?.firstOrNull { it.name == "texture2" }
        // Assigned after the params are found, so the setters write the strings into the copy's
        // texture parameters.
        eff.texture1 = texture1
        eff.texture2 = texture2
        return eff
    }
}
