/*
 * Ease-in-out quadratic through getPowInOut, returned by getDefaultInterpolator for type 9.
 */
package com.brareto.engine.avu.keyframe

/**
 * 二次方的缓入缓出
 */
object AVUEaseInOutQuadInterpolator : EaseInterpolator(9, {
    getPowInOut(it, 2f)
})
