/*
 * Enters and leaves point-swing editing as the config dialog opens and closes. Opening enters only
 * the current layer's group, stops playback, scales the preview and canvas, posts edit status 2
 * and hides bound points. Dismissing undoes these, restores the original data and removes the edit
 * view.
 */
package com.brareto.wallpaper

import com.brareto.engine.avu.effect.super_distortion.PointSwingEditView
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog

class PointSwingDialogShowListener(
    private val menu: WallpaperMainMenu,
    private val editView: PointSwingEditView
):BaseHeightDialog.OnShowListener {
    override fun onStartView() {
        menu.mEngineViewModel.onlyEnterGroup(menu.viewModel.curLayer.value)
        menu.scalePreview(menu.pointSwingConfigDialog)
        menu.mEngineViewModel.stopPlay()
        menu.scaleCanvas(true)
        // 编辑状态
        menu.viewModel.editStatus.postValue(2)
        menu.setBoundPoint(false)
    }

    override fun onDismiss() {
        menu.keyFrameEnable(true)
        menu.scaleCanvas(false)
        menu.restorePreview()
        menu.mBinding.flSurfaceview.x = 0f
        menu.mBinding.flSurfaceview.y = 0f
        menu.viewModel.editStatus.postValue(0)
        menu.startPlay(true)
        // Once this reference is null, every PointSwingSelectListener call becomes a no-op.
        menu.pointSwingConfigDialog = null
        menu.mEngineViewModel.onlyExitGroup()
        menu.viewModel.recoveryOriginalData()
        editView.effect = null
        menu.setBoundPoint(true)
        menu.groupLayerView.refreshItem()
        menu.removePointSwingEditView()
    }
}
