/*
 * Blends two element offset keyframes by interpolating offsetX, offsetY and offsetZ independently
 * through the shared base helper, then builds a new offset from the three results.
 */
package com.brareto.engine.avu.keyframe.processor

import com.brareto.engine.avu.element.AVUElementOffset
import com.brareto.engine.avu.keyframe.AVUInterpolator

class EleOffsetValueProcessor : BaseValueProcessor<AVUElementOffset>() {

    override fun processor(
        firstValue: AVUElementOffset,
        secondValue: AVUElementOffset,
        timeProgress: Float,
        interpolator: AVUInterpolator,
    ): AVUElementOffset {
        // Each axis falls back to whichever side is non-null, or to 0 when both are null, so the
        // returned offset always has a value on every axis.
        val offsetX = getRealValue(timeProgress, 0f, firstValue.offsetX, secondValue.offsetX, interpolator)
        val offsetY = getRealValue(timeProgress, 0f, firstValue.offsetY, secondValue.offsetY, interpolator)
        val offsetZ = getRealValue(timeProgress, 0f, firstValue.offsetZ, secondValue.offsetZ, interpolator)
        return AVUElementOffset(
            offsetX = offsetX,
            offsetY = offsetY,
            offsetZ = offsetZ,
        )
    }

}
