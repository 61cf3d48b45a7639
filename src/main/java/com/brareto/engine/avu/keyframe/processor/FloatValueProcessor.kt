/*
 * Eases a plain Float between two keyframes; both inputs are non-null, so the base helper's 0
 * default is never reached.
 */
package com.brareto.engine.avu.keyframe.processor

import com.brareto.engine.avu.keyframe.AVUInterpolator

class FloatValueProcessor : BaseValueProcessor<Float>() {

    override fun processor(
        firstValue: Float,
        secondValue: Float,
        timeProgress: Float,
        interpolator: AVUInterpolator,
    ): Float {
        return getRealValue(timeProgress, 0f, firstValue, secondValue, interpolator)
    }

}
