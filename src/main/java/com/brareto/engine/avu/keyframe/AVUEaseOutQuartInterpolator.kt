/*
 * Ease-out quartic through getPowOut, returned by getDefaultInterpolator for type 7.
 */
package com.brareto.engine.avu.keyframe

/**
 * 四次方的缓出
 */
object AVUEaseOutQuartInterpolator : EaseInterpolator(7, {
    getPowOut(it, 4f)
})
