/*
 * Blends two element rotation keyframes component by component, interpolating the three angles and
 * the three center coordinates separately and returning a new rotation built from them.
 */
package com.brareto.engine.avu.keyframe.processor

import com.brareto.engine.avu.element.AVUElementRotation
import com.brareto.engine.avu.keyframe.AVUInterpolator

class EleRotationValueProcessor : BaseValueProcessor<AVUElementRotation>() {

    override fun processor(
        firstValue: AVUElementRotation,
        secondValue: AVUElementRotation,
        timeProgress: Float,
        interpolator: AVUInterpolator,
    ): AVUElementRotation {
        // Angles are lerped as plain numbers, so a blend from 350 to 10 passes through 180 instead
        // of crossing 0.
        val angleX = getRealValue(timeProgress, 0f, firstValue.angleX, secondValue.angleX, interpolator)
        val angleY = getRealValue(timeProgress, 0f, firstValue.angleY, secondValue.angleY, interpolator)
        val angleZ = getRealValue(timeProgress, 0f, firstValue.angleZ, secondValue.angleZ, interpolator)
        // The center moves during the blend along with the angles, and a center coordinate that is
        // null on both sides becomes 0.
        val centerX = getRealValue(timeProgress, 0f, firstValue.centerX, secondValue.centerX, interpolator)
        val centerY = getRealValue(timeProgress, 0f, firstValue.centerY, secondValue.centerY, interpolator)
        val centerZ = getRealValue(timeProgress, 0f, firstValue.centerZ, secondValue.centerZ, interpolator)
        return AVUElementRotation(
            angleX = angleX,
            angleY = angleY,
            angleZ = angleZ,
            centerX = centerX,
            centerY = centerY,
            centerZ = centerZ,
        )
    }

}
