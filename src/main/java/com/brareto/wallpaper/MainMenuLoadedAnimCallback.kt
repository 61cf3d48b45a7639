/*
 * Starts an animation effect from a loaded list entry by calling selectAnim before
 * createAnimEffect. A null entry shows a short toast and creates nothing.
 */
package com.brareto.wallpaper

import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.bean.EffectListBean

internal class MainMenuLoadedAnimCallback(
    private val menu: WallpaperMainMenu,
) : (EffectListBean?) -> Unit {
    override fun invoke(bean: EffectListBean?) {
        if (bean != null) {
            menu.selectAnim()
            menu.createAnimEffect(bean)
        } else {
            ToastUtils.showShort("特效不存在")
        }
    }
}
