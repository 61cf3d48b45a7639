/*
 * Ease-out quintic through getPowOut, returned by getDefaultInterpolator for type 8.
 */
package com.brareto.engine.avu.keyframe

/**
 * 五次方的缓出
 */
object AVUEaseOutQuintInterpolator : EaseInterpolator(8, {
    getPowOut(it, 5f)
})
