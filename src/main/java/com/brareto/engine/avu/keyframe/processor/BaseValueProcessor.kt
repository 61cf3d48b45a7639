/*
 * Supplies the shared step that typed keyframe processors use to blend one numeric component
 * between two keyframes.
 */
package com.brareto.engine.avu.keyframe.processor

import com.brareto.engine.avu.keyframe.AVUInterpolator
import com.brareto.engine.avu.keyframe.IAVUKeyFrameDataProcessor

abstract class BaseValueProcessor<T> : IAVUKeyFrameDataProcessor<T> {

    protected fun getRealValue(
        timeProgress: Float,
        defaultValue: Float,
        firstRealValue: Float?,
        secondRealValue: Float?,
        interpolator: AVUInterpolator,
    ): Float {
        // With both values present, the progress is eased first and then lerped, so 10 to 20 at an
        // eased 0.25 gives 12.5; otherwise the first value is used, then the second, then
        // defaultValue.
        return if (firstRealValue != null && secondRealValue != null) {
            val animProgress = interpolator.getInterpolator().getInterpolation(timeProgress)
            firstRealValue + (secondRealValue - firstRealValue) * animProgress
        } else {
            firstRealValue ?: secondRealValue ?: defaultValue
        }
    }

}
