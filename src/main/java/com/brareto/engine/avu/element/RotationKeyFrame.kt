/*
 * Keyframe holding a rotation at a millisecond time; copy calls copy() on value and on non-null
 * processor data, keeping timeMs.
 */
package com.brareto.engine.avu.element

import com.brareto.engine.avu.keyframe.AVUProcessorData
import com.brareto.engine.avu.keyframe.BaseKeyFrame

class RotationKeyFrame(value: AVUElementRotation, timeMs: Long, processorData: AVUProcessorData? = null) :
    BaseKeyFrame<AVUElementRotation>(value, timeMs, processorData) {
    fun copy(): RotationKeyFrame {
        return RotationKeyFrame(value.copy(), timeMs, processorData?.copy())
    }
}
