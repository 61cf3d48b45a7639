/*
 * Forwards an applied dynamic parameter effect, unchanged, to the caller's success callback.
 */
package com.brareto.wallpaper.inter.impl

import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect

/**
 * 颜色滤镜 1、通知颜色滤镜应用成功
 */
internal suspend fun applyColorFilterSuccess(
    success: (DynamicParameterEffect) -> Unit,
    thisApply : DynamicParameterEffect
){
    success(thisApply)
}
