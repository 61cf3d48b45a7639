/*
 * Maps interpolator type numbers to singletons and back. Type 104 gives the ease-in cubic
 * interpolator, and any other number falls back to linear. Any object other than the ease-in cubic
 * one maps back to 0.
 */
package com.brareto.engine.avu.keyframe

/**
 * 插值器生成
 */
object InterpolatorFactory {
    fun getByInterpolatorType(type: Int): AVUInterpolator {
        return when (type) {
            104 -> AVUEaseInCubicInterpolator
            else -> AVULinearInterpolator
        }
    }

    fun getTypeByInterpolator(interpolator: AVUInterpolator): Int {
        return when (interpolator) {
            AVUEaseInCubicInterpolator -> interpolator.type
            else -> 0
        }
    }
}
