/*
 * Handles the matting-color dialog. Leaving without posting removes the color filter from the
 * current layer, and each parameter change asks the engine's core renderer to redraw.
 */
package com.brareto.wallpaper

import androidx.lifecycle.MutableLiveData
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.SelectMattingColorDialog

class MattingColorConfigListener(private val layerData:MutableLiveData<ILayer>,private val menu: WallpaperMainMenu):
    SelectMattingColorDialog.OnConfigListener {
    override fun onClickPost(post: Boolean) {
        if (!post) {
            // 需要取消
            (layerData.value as EffectsLayerImpl).removeColorFilter()
        }
    }

    override fun onParamsChanged() {
        menu.mEngineViewModel.avuProject.coreRender.requestRender()
    }
}
