/*
 * Keyframe holding a scale at a millisecond time; copy reuses timeMs and copies value and any
 * processor data.
 */
package com.brareto.engine.avu.element

import com.brareto.engine.avu.keyframe.AVUProcessorData
import com.brareto.engine.avu.keyframe.BaseKeyFrame

class ScaleKeyFrame(value: AVUElementScale, timeMs: Long, processorData: AVUProcessorData? = null) :
    BaseKeyFrame<AVUElementScale>(value, timeMs, processorData) {
    fun copy(): ScaleKeyFrame {
        return ScaleKeyFrame(value.copy(), timeMs, processorData?.copy())
    }

}
