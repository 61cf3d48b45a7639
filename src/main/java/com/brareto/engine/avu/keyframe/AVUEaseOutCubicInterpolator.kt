/*
 * Ease-out cubic through getPowOut, returned by getDefaultInterpolator for type 6.
 */
package com.brareto.engine.avu.keyframe

/**
 * 三次方的缓出
 */
object AVUEaseOutCubicInterpolator : EaseInterpolator(6, {
    getPowOut(it, 3f)
})
