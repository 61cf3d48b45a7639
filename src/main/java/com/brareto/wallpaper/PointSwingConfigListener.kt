/*
 * Connects the point-swing config dialog to the PointSwingEditView and the engine. Group commands,
 * point commands, back (undo) and redo go straight to the edit view. Cancel removes the
 * point-swing effect from the current layer through the engine view model, and post does nothing.
 */
package com.brareto.wallpaper

import com.brareto.engine.avu.effect.super_distortion.PointSwingEditView
import com.brareto.wallpaper.inter.IEffectsLayer
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.swing.SelectPointSwingConfigDialog

class PointSwingConfigListener(
    private val menu: WallpaperMainMenu,
    private val editView: PointSwingEditView
):SelectPointSwingConfigDialog.OnDistortionConfigListener {
    override fun isGroup(): Boolean {
        // True only when a current layer exists, is an EffectsLayerImpl and has isGroup set.
        return with(menu.viewModel.curLayer.value) {
            this != null && this is EffectsLayerImpl && this.isGroup
        }
    }

    override fun onCancel() {
        menu.viewModel.curLayer.value?.let { layer ->
            // 移除 动气扭曲
            if (layer is IEffectsLayer) {
                menu.mEngineViewModel.removePointSwingEffect(layer)
            }
        }
    }

    override fun onPost() {
    }

    override fun onPointDelete() {
        // 当前点删除
        editView.deleteSelectedPoint()
    }

    override fun onGroupDelete(groupIndex: Int) {
        // 群删除
        editView.deleteGroup(groupIndex)
    }

    override fun onGroupClear(groupIndex: Int) {
        // 群内所有点清除
        editView.clearGroup(groupIndex)
    }

    override fun onClearAll() {
        // 全部点位删除
        editView.clearAll()
    }

    override fun onGroupSelect(groupIndex: Int) {
        // 点击到当前哪一个组
        editView.curGroupNum = groupIndex
    }

    override fun onGroupCreate(groupIndex: Int) {
        // 新加一个组
        editView.createGroup()
    }

    override fun onRedo() {
        editView.redo()
    }

    override fun onBack() {
        editView.back()
    }
}
