/*
 * Runs once the engine has created an image effects layer. It records an Add layer step, then
 * passes the layer to the caller's callback, and finally sets it on the view model.
 */
package com.brareto.wallpaper

import com.brareto.wallpaper.inter.IEffectsLayer
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.vm.step.type.LayerStep

class AddLayerEffectsCallback(
    private val activity: WallpaperActivity,
    private val call: (ILayer) -> Unit
) : (IEffectsLayer) -> Unit {

    override fun invoke(it: IEffectsLayer) {
        activity.stepViewModel.remark(LayerStep(it, LayerStep.Type.Add))
        call.invoke(it)
        activity.viewModel.setLayer(it)
    }

}
