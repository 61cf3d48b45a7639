/*
 * Runs when a material effect is picked, and opens foreground editing only for effects that
 * support a mask.
 */
package com.brareto.wallpaper

import com.brareto.wallpaper.inter.IWallpaperMaterialEffect

class EffectMaterialSelectListener(private val menu: WallpaperMainMenu) : Function1<IWallpaperMaterialEffect, Unit> {
    override fun invoke(it: IWallpaperMaterialEffect) {
        if (it.isSupportMask){
            menu.editFore()
        }
    }
}
