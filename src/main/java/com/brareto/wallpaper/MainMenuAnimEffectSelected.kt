/*
 * Finishes applying a newly created animation or light effect. It hides the matching dialog,
 * stores the effect in the view model, refreshes the layers and ends the loading state. It then
 * passes the effect on for configuration.
 */
package com.brareto.wallpaper

import com.brareto.wallpaper.bean.EffectListBean
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.impl.LightEffectsLayerImpl

import kotlinx.coroutines.Job

internal class MainMenuAnimEffectSelected(
    private val layer: ILayer,
    private val menu: WallpaperMainMenu,
    private val item: EffectListBean,
    private val loadingJob: Job,
    private val call: ((String, IWallpaperEffect) -> Unit)?,
) : (IWallpaperEffect) -> Unit {
    override fun invoke(effect: IWallpaperEffect) {
        // Light-effect layers close lightEffectDialog, and every other layer kind closes
        // animEffectDialog.
        if (layer is LightEffectsLayerImpl) {
            menu.hideHeightDialog(menu.lightEffectDialog)
        } else {
            menu.hideHeightDialog(menu.animEffectDialog)
        }
        menu.viewModel.setEffect(effect)
        effect.getEffectParams(MainMenuLogEffectParams)
        menu.saveTip(effect, item.tips_txt)
        menu.viewModel.refreshLayers()
        menu.viewModel.isCreatingEffect = false
        loadingJob.cancel()
        menu.setLoadingDialog(false)
        // Without a callback, the menu opens its own effect configuration. Otherwise the callback
        // gets the item title, or an empty string if the title is null, together with the effect.
        if (call == null) {
            menu.selectEffectConfig(effect)
        } else {
            call.invoke(item.title ?: "", effect)
        }
    }
}
