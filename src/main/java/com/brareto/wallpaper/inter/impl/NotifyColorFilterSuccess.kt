/*
 * Hands the given effect straight to the success callback and returns nothing itself.
 */
package com.brareto.wallpaper.inter.impl

import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect

/**
 * 颜色滤镜 2、通知颜色滤镜应用成功
 */
internal suspend fun notifyColorFilterSuccess(
    success: (DynamicParameterEffect) -> Unit,
    effect : DynamicParameterEffect
){
    success(effect)
}
