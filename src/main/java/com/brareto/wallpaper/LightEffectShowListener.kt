/*
 * Scales the preview when the light-effect dialog opens. On dismiss it clears the selected layer,
 * the dialog reference and the effect, then resumes playback and restores the preview.
 */
package com.brareto.wallpaper

import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog

class LightEffectShowListener(private val menu: WallpaperMainMenu):BaseHeightDialog.OnShowListener {
    override fun onStartView() {
        menu.scalePreview(menu.lightEffectDialog)
    }

    override fun onDismiss() {
        menu.viewModel.setLayer(null)
        menu.lightEffectDialog = null
        menu.viewModel.setEffect(null)
        menu.startPlay(true)
        menu.restorePreview()
    }
}
