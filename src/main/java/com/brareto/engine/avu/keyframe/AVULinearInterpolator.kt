/*
 * A linear interpolator of type 0 that returns one shared platform LinearInterpolator on every
 * call.
 */
package com.brareto.engine.avu.keyframe

import android.view.animation.LinearInterpolator

/**
 *  线性差值器
 */
object AVULinearInterpolator : AVUInterpolator(0) {
    private val interpolator = LinearInterpolator()
    override fun getInterpolator(): LinearInterpolator {
        return interpolator
    }
}
