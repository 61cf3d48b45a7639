/*
 * Pushes selection, group and history changes from the edit view into the point-swing config
 * dialog. While no dialog is set, each call does nothing.
 */
package com.brareto.wallpaper

import com.brareto.engine.avu.effect.super_distortion.PointSwingEditView

class PointSwingSelectListener(private val menu: WallpaperMainMenu):PointSwingEditView.OnPointSelectListener {
    override fun onSelected(position: Int) {
        // A position of -1 means no point is selected, and that disables point deletion.
        menu.pointSwingConfigDialog?.canDeletePoint(position != -1)
    }

    override fun onGroupDelete(groupIndex: Int) {
        menu.pointSwingConfigDialog?.removeGroupItem(groupIndex)
    }

    override fun onGroupCreate(groupIndex: Int) {
        menu.pointSwingConfigDialog?.addGroupItemAt(groupIndex)
    }

    override fun canBackRedo(canBack: Boolean, canRedo: Boolean) {
        menu.pointSwingConfigDialog?.canBack(canBack)
        menu.pointSwingConfigDialog?.canRedo(canRedo)
    }
}
