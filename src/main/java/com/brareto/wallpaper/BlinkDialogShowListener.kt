/*
 * Moves the main menu into and out of blink editing as the blink dialog shows and hides. Opening
 * posts edit status 2, hides bound points and scales the canvas and preview. Dismissing reverses
 * these, restores the layer's original element data and resumes playback.
 */
package com.brareto.wallpaper

import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog

class BlinkDialogShowListener(private val menu: WallpaperMainMenu,private val layer: EffectsLayerImpl):BaseHeightDialog.OnShowListener {
    override fun onStartView() {
        menu.viewModel.editStatus.postValue(2)
        menu.mBinding.wallpaperBoundView.showPoint = false
        menu.scaleCanvas(true)
        menu.scalePreview(menu.commonEffectDialog)

    }

    override fun onDismiss() {
        menu.viewModel.editStatus.postValue(0)
        menu.scaleCanvas(false)
        menu.mBinding.wallpaperBoundView.showPoint = true
        menu.mBinding.flEffectViewRootPreViewSize.removeAllViews()
        // 恢复数据
        layer.recoveryOriElementData()
        menu.viewModel.refreshLayers()
        // The preview is restored only when no animation-effect dialog is still open.
        if (menu.animEffectDialog == null) {
            menu.restorePreview()
        }
        menu.startPlay(true)
    }
}
