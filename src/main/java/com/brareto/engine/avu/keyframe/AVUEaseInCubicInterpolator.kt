/*
 * Ease-in curve, t cubed, returned by getDefaultInterpolator for type 2.
 */
package com.brareto.engine.avu.keyframe

/**
 * 三次方的缓入
 */
object AVUEaseInCubicInterpolator : EaseInterpolator(2, {
    getPowIn(it, 3f)
})
