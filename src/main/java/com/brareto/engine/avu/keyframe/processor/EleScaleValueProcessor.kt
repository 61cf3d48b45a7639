/*
 * Blends two element scale keyframes by interpolating scaleX, scaleY and scaleZ one by one and
 * returning a new scale object.
 */
package com.brareto.engine.avu.keyframe.processor

import com.brareto.engine.avu.element.AVUElementScale
import com.brareto.engine.avu.keyframe.AVUInterpolator

class EleScaleValueProcessor : BaseValueProcessor<AVUElementScale>() {

    override fun processor(
        firstValue: AVUElementScale,
        secondValue: AVUElementScale,
        timeProgress: Float,
        interpolator: AVUInterpolator,
    ): AVUElementScale {
        // The default here is 0, so an axis that is null on both keyframes gets a scale of 0 on
        // that axis, not 1.
        val scaleX = getRealValue(timeProgress, 0f, firstValue.scaleX, secondValue.scaleX, interpolator)
        val scaleY = getRealValue(timeProgress, 0f, firstValue.scaleY, secondValue.scaleY, interpolator)
        val scaleZ = getRealValue(timeProgress, 0f, firstValue.scaleZ, secondValue.scaleZ, interpolator)
        return AVUElementScale(
            scaleX = scaleX,
            scaleY = scaleY,
            scaleZ = scaleZ,
        )
    }

}
