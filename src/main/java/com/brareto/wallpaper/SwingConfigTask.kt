/*
 * Shows the swing config dialog for an effect once the engine has created it.
 */
package com.brareto.wallpaper

import com.brareto.engine.avu.effect.swing.DeformSwingEffectView
import com.brareto.engine.avu.effect.swing.SwingEffect
import com.brareto.engine.avu.effect.waitEffectCreated
import com.brareto.wallpaper.ui.dialog.swing.SelectSwingConfigDialog

class SwingConfigTask(
    private val menu: WallpaperMainMenu,
    private val effect: SwingEffect,
    private val editView: DeformSwingEffectView,
) {
    suspend fun run() {
        // The loading dialog covers the suspending wait until the effect exists.
        menu.setLoadingDialog(true)
        effect.waitEffectCreated()
        menu.setLoadingDialog(false)

        editView.effect = effect //同步数据
        // A new dialog is built on every run, linked to the same effect and edit view, with
        // listeners for its buttons and its show and dismiss events.
        menu.swingEffectConfigDialog = SelectSwingConfigDialog()
        menu.swingEffectConfigDialog?.swingEffect = effect
        menu.swingEffectConfigDialog?.setListener(
            SwingConfigListener(editView, menu)
        )
        menu.swingEffectConfigDialog?.show(
            menu.act.supportFragmentManager,
            SwingConfigShowListener(menu, editView)
        )
    }
}
