/*
 * Writes a key color and optional tuning values, as strings, into the effect parameters with
 * matching names.
 */
package com.brareto.wallpaper.inter.impl

import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect

suspend fun updateColorFilterParams(
    color: Int,
    threshold: Float?,
    feather: Float?,
    defringe: Int?,
    invert: Int?,
    effect: DynamicParameterEffect
) {
    // The key color is always written, but each nullable argument is skipped when null. A null
    // params list or a missing name leaves the effect unchanged.
    effect.params?.find { it.name == "keyColor" }?.value = color.toString()
    threshold?.let {
        effect.params?.find { it.name == "threshold" }?.value = threshold.toString()
    }
    feather?.let {
        effect.params?.find { it.name == "feather" }?.value = feather.toString()
    }
    defringe?.let {
        effect.params?.find { it.name == "defringe" }?.value = defringe.toString()
    }
    invert?.let {
        effect.params?.find { it.name == "invert" }?.value = invert.toString()
    }
}
