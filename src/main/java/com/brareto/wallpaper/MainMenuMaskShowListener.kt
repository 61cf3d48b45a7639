/*
 * Reacts to the particle dialog's lifecycle. When the dialog is shown, it scales the preview for
 * that dialog. When it is dismissed, it turns the mask off, resets the surface position and edit
 * status, restarts playback and drops the dialog reference. It then shows the effect material
 * dialog again.
 */
package com.brareto.wallpaper

import com.brareto.effectui.glview.MaskMode
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog

internal class MainMenuMaskShowListener(private val menu: WallpaperMainMenu) :
    BaseHeightDialog.OnShowListener {
    override fun onStartView() {
        menu.scalePreview(menu.particleDialog)
    }

    override fun onDismiss() {
        menu.run {
            glViewController.openMask(false)
            glViewController.setMaskMode(MaskMode.MODE_NULL, null)
            viewModel.showMaskMenu.value = false
            mBinding.flSurfaceview.x = 0f
            mBinding.flSurfaceview.y = 0f
            viewModel.editStatus.postValue(0)
            startPlay(true)
            particleDialog = null
            groupLayerView.refreshItem()
            dismissTip()
        }
        // The preview is restored only when there is no effect material dialog to show in its
        // place.
        if (menu.effectMaterialDialog == null) {
            menu.restorePreview()
        }
        menu.showHeightDialog(menu.effectMaterialDialog)
        menu.viewModel.editStatus.postValue(0)
    }
}
