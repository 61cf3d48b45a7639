/*
 * Sealed base pairing a type code and float list; each subclass must supply an Android
 * Interpolator.
 */
package com.brareto.engine.avu.keyframe

import android.view.animation.Interpolator

/**
 * 运动速度曲线器
 */
sealed class AVUInterpolator(
    val type: Int,
    val value: ArrayList<Float> = ArrayList()
) {

    abstract fun getInterpolator(): Interpolator

}
