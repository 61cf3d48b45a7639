/*
 * An interpolator whose curve is the supplied function of progress. It returns itself, so the same
 * object serves as the platform Interpolator.
 */
package com.brareto.engine.avu.keyframe

import android.view.animation.Interpolator

/**
 *  简单的差值器实现
 */
open class EaseInterpolator(type: Int, private val action: (Float) -> Float) :
    AVUInterpolator(type), Interpolator {
    override fun getInterpolator(): Interpolator {
        return this
    }

    override fun getInterpolation(input: Float): Float {
        return action(input)
    }
}
