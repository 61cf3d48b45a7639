/*
 * Ease-out quadratic through getPowOut, returned by getDefaultInterpolator for type 5.
 */
package com.brareto.engine.avu.keyframe

/**
 * 二次方的缓出
 */
object AVUEaseOutQuadInterpolator : EaseInterpolator(5, {
    getPowOut(it, 2f)
})
