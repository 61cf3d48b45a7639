/*
 * Runs when a shape layer is created. It records an Add step for the layer in the step view model
 * and then selects that layer.
 */
package com.brareto.wallpaper

import com.brareto.wallpaper.inter.IEffectsLayer
import com.brareto.wallpaper.vm.step.type.LayerStep

class ShapeCreateListener(private val menu: WallpaperMainMenu) : Function1<IEffectsLayer, Unit> {
    override fun invoke(layer: IEffectsLayer) {
        // 记录添加图层的步骤,并选中该图层
        menu.stepViewModel.remark(
            LayerStep(layer, LayerStep.Type.Add)
        )
        menu.viewModel.setLayer(layer)
    }
}
