/*
 * Keyframe pairing an offset with a millisecond time; copy rebuilds it from value.copy() and
 * processorData?.copy(), keeping timeMs.
 */
package com.brareto.engine.avu.element

import com.brareto.engine.avu.keyframe.AVUProcessorData
import com.brareto.engine.avu.keyframe.BaseKeyFrame

class OffsetKeyFrame(
    value: AVUElementOffset,
    timeMs: Long,
    processorData: AVUProcessorData? = null
) :
    BaseKeyFrame<AVUElementOffset>(value, timeMs, processorData) {
    fun copy(): OffsetKeyFrame {
        return OffsetKeyFrame(value.copy(), timeMs, processorData?.copy())
    }
}
