/*
 * Before each draw, after the base pre-draw step, sets the effect's frame index from the current
 * playback time.
 */
package com.brareto.engine.avu.effect.audio_waveform

import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffectRender
import com.brareto.engine.avu.engine.AVUCoreRender

class AudioEffectRender(private val eff: AudioEffect): DynamicParameterEffectRender(eff) {
    override fun onDrawBefore(arg: AVUCoreRender) {
        super.onDrawBefore(arg)
        // frame index of the current time at 30 fps
        val idx = (arg.timeController.curTimeMs * 30f / 1000f).toInt()
        eff.frameIndex = idx
    }
}
