/*
 * Opens the point-swing editor for an effect. In the menu's lifecycle scope it shows a loading
 * dialog until the effect is created. It then binds the effect to the edit view and to a new
 * config dialog, and wires the three listeners that keep the view, dialog and menu in step.
 */
package com.brareto.wallpaper

import android.view.View
import com.brareto.engine.avu.effect.super_distortion.PointSwingEditView
import com.brareto.engine.avu.effect.super_distortion.PointSwingEffect
import com.brareto.engine.avu.effect.waitEffectCreated
import com.brareto.wallpaper.ui.dialog.swing.SelectPointSwingConfigDialog

fun WallpaperMainMenu.showPointSwingDialog(effect:PointSwingEffect, editView: PointSwingEditView){
    lifecycleScope.launchWhenCreated {
        setLoadingDialog(true)
        // The loading dialog stays up for as long as this call suspends.
        effect.waitEffectCreated()
        setLoadingDialog(false)
        // 编辑的数据关联
        editView.effect = effect
        editView.visibility = View.VISIBLE
        editView.lifecycleOwner = this@showPointSwingDialog.act
        // This listener reads pointSwingConfigDialog, which is assigned just below, so any
        // callback fired before that assignment does nothing.
        editView.setPointSelectedListener(PointSwingSelectListener(this@showPointSwingDialog))
        pointSwingConfigDialog = SelectPointSwingConfigDialog()
        // 数据关联
        pointSwingConfigDialog?.distortionEffect = effect
        pointSwingConfigDialog?.setListener(PointSwingConfigListener(this@showPointSwingDialog,editView))
        pointSwingConfigDialog?.show(this@showPointSwingDialog.act.supportFragmentManager, PointSwingDialogShowListener(this@showPointSwingDialog,editView))
    }
}
