/*
 * Puts the editor into swing-editing mode while the config dialog is shown and undoes it on close.
 */
package com.brareto.wallpaper

import com.brareto.engine.avu.effect.swing.DeformSwingEffectView
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog

class SwingConfigShowListener(
    private val menu: WallpaperMainMenu,
    private val editView: DeformSwingEffectView,
) : BaseHeightDialog.OnShowListener {
    /**
     * Enters only the selected layer's group, stops playback, posts edit status 2 and hides the
     * bound overlay.
     */
    override fun onStartView() {
        menu.scaleCanvas(true)
        menu.mEngineViewModel.onlyEnterGroup(menu.viewModel.curLayer.value)
        menu.scalePreview(menu.swingEffectConfigDialog)
        menu.mEngineViewModel.stopPlay()
        menu.viewModel.editStatus.postValue(2)
        menu.mBinding.wallpaperBoundView.showBound = false
    }

    /**
     * Re-enables keyframes, recentres the surface at 0,0, posts status 0, resumes playback, exits
     * the group, detaches the effect and removes the deform view.
     */
    override fun onDismiss() {
        menu.keyFrameEnable(true)
        menu.scaleCanvas(false)
        menu.restorePreview()
        menu.mBinding.flSurfaceview.x = 0F
        menu.mBinding.flSurfaceview.y = 0F
        menu.viewModel.editStatus.postValue(0)
        menu.startPlay(true)
        menu.swingEffectConfigDialog = null
        menu.mEngineViewModel.onlyExitGroup()
        editView.effect = null
        menu.mBinding.wallpaperBoundView.showBound = true
        menu.removeDeformSwingEffectView()
    }
}
