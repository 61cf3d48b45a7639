/*
 * Maps integer type codes to the easing singletons and holds the power curves they call, each
 * turning elapsed progress t into eased progress.
 */
@file:JvmName("AVUInterpolatorKt")

package com.brareto.engine.avu.keyframe

import kotlin.math.absoluteValue
import kotlin.math.pow

/**
 * Codes 1-4 are ease-in, 5-8 ease-out and 9-12 in-out, each group running quad to quint; any other
 * code, including 0 or negatives, yields linear.
 */
fun getDefaultInterpolator(type: Int): AVUInterpolator {
    return when (type) {
        1 -> AVUEaseInQuadInterpolator
        2 -> AVUEaseInCubicInterpolator
        3 -> AVUEaseInQuartInterpolator
        4 -> AVUEaseInQuintInterpolator
        5 -> AVUEaseOutQuadInterpolator
        6 -> AVUEaseOutCubicInterpolator
        7 -> AVUEaseOutQuartInterpolator
        8 -> AVUEaseOutQuintInterpolator
        9 -> AVUEaseInOutQuadInterpolator
        10 -> AVUEaseInOutCubicInterpolator
        11 -> AVUEaseInOutQuartInterpolator
        12 -> AVUEaseInOutQuintInterpolator
        else -> AVULinearInterpolator
    }
}

internal fun getPowIn(elapsedTimeRate: Float, pow: Float): Float {
    return elapsedTimeRate.pow(pow)
}

/**
 * Mirror of getPowIn: t=0.25, p=2 gives 1-0.5625=0.4375.
 */
internal fun getPowOut(elapsedTimeRate: Float, pow: Float): Float {
    return 1.0f - (1 - elapsedTimeRate).pow(pow)
}

/**
 * Doubles t so each half uses its own curve: t=0.25, p=2 gives f=0.5 and 0.5*0.25=0.125.
 */
fun getPowInOut(elapsedTimeRate: Float, pow: Float): Float {
    val f = elapsedTimeRate * 2.0f
    return if (f < 1.0f) {
        0.5f * f.pow(pow)
    } else {
        // Second half mirrors the first: t=0.75, p=2 gives f=1.5 and 1-0.5*0.25=0.875.
        1 - (0.5f * (2f - f).pow(pow).absoluteValue)
    }
}
