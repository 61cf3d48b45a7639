/*
 * Ease-in-out quintic through getPowInOut, returned by getDefaultInterpolator for type 12.
 */
package com.brareto.engine.avu.keyframe

/**
 * 五次方的缓入缓出
 */
object AVUEaseInOutQuintInterpolator : EaseInterpolator(12, {
    getPowInOut(it, 5f)
})
