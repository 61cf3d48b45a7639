/*
 * Ease-in curve, t to the fourth, returned by getDefaultInterpolator for type 3.
 */
package com.brareto.engine.avu.keyframe

/**
 * 四次方的缓入
 */
object AVUEaseInQuartInterpolator : EaseInterpolator(3, {
    getPowIn(it, 4f)
})
