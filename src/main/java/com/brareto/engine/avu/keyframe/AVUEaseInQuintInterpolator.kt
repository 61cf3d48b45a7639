/*
 * Ease-in curve, t to the fifth, returned by getDefaultInterpolator for type 4.
 */
package com.brareto.engine.avu.keyframe

/**
 * 五次方的缓入
 */
object AVUEaseInQuintInterpolator : EaseInterpolator(4, {
    getPowIn(it, 5f)
})
