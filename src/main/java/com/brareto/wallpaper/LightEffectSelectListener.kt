/*
 * Forwards a tapped light-effect list item to the menu, which creates an animation effect from it.
 * A null item is ignored.
 */
package com.brareto.wallpaper

import com.brareto.wallpaper.bean.EffectListBean
import com.brareto.wallpaper.ui.dialog.SelectLightEffectDialog

class LightEffectSelectListener(private val menu: WallpaperMainMenu):SelectLightEffectDialog.OnEffectSelectListener {
    override fun onClickEffect(item: EffectListBean?) {
        item?.let { menu.createAnimEffect(it) }
    }
}
