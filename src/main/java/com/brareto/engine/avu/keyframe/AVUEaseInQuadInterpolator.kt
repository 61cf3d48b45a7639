/*
 * Ease-in curve, t squared, returned by getDefaultInterpolator for type 1.
 */
package com.brareto.engine.avu.keyframe

/**
 * 二次方的缓入
 */
object AVUEaseInQuadInterpolator : EaseInterpolator(1, {
    getPowIn(it, 2f)
})
