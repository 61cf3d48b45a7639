/*
 * Ease-in-out cubic through getPowInOut, returned by getDefaultInterpolator for type 10.
 */
package com.brareto.engine.avu.keyframe

/**
 * 三次方的缓入缓出
 */
object AVUEaseInOutCubicInterpolator : EaseInterpolator(10, {
    getPowInOut(it, 3f)
})
