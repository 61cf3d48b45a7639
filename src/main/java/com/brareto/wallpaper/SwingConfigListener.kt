/*
 * Handles the swing config dialog's buttons: posting does nothing here, while cancelling undoes
 * the edit.
 */
package com.brareto.wallpaper

import com.brareto.engine.avu.effect.swing.DeformSwingEffectView
import com.brareto.wallpaper.inter.IEffectsLayer
import com.brareto.wallpaper.ui.dialog.swing.SelectSwingConfigDialog

class SwingConfigListener(
    private val editView: DeformSwingEffectView,
    private val menu: WallpaperMainMenu,
) : SelectSwingConfigDialog.OnSwingConfigListener {
    override fun onPost() {

    }

    /**
     * The edit view's picture element is reset, and the swing effect is removed only when the
     * selected layer is an IEffectsLayer; other layer types are left alone.
     */
    override fun onCancel() {
        editView.resetPicElement()
        when (val cur = menu.viewModel.curLayer.value) {
            is IEffectsLayer -> menu.mEngineViewModel.removeSwingEffect(cur)
        }
    }
}
