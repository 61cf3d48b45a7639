/*
 * Registers a layer that is already built, without asking the engine to create anything.
 */
package com.brareto.wallpaper

import com.brareto.wallpaper.inter.IEffectsLayer
import com.brareto.wallpaper.vm.step.type.LayerStep

fun WallpaperActivity.addCopiedLayer(newLayer: IEffectsLayer) {
    stepViewModel.remark(LayerStep(newLayer, LayerStep.Type.Add))
    viewModel.setLayer(newLayer)
}
