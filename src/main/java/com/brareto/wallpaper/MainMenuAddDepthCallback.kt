/*
 * Completes depth-effect creation: sets the depth texture from the path, stores the same path on
 * the current layer, and then clears the view model's createDepthEffect flag.
 */
package com.brareto.wallpaper

import com.brareto.engine.avu.effect.depth_img.DepthEffect
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl

internal class MainMenuAddDepthCallback(
    private val depthImgPath: String,
    private val curLayer: ILayer,
    private val menu: WallpaperMainMenu,
) : (DepthEffect) -> Unit {
    /**
     * curLayer must be an EffectsLayerImpl, because the cast below has no fallback.
     */
    override fun invoke(it: DepthEffect) {
        it.setDepthTexture("$depthImgPath,2000")
        (curLayer as EffectsLayerImpl).depthImgPath = depthImgPath
        menu.viewModel.createDepthEffect.value = false
    }
}
