/*
 * Ease-in-out quartic through getPowInOut, returned by getDefaultInterpolator for type 11.
 */
package com.brareto.engine.avu.keyframe

/**
 * 四次方的缓入缓出
 */
object AVUEaseInOutQuartInterpolator : EaseInterpolator(11, {
    getPowInOut(it, 4f)
})
