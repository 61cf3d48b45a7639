/*
 * Relays edits from the particle dialog's configuration panel to the menu's GL view controller and
 * keeps the menu's switch and slider in step. Parameter, mask and paint-size changes go straight
 * to the controller. Reset also records an animation step, and remake and revoke are handed to the
 * menu. Mask file paths are decoded from disk into bitmaps before they are passed on.
 */
package com.brareto.wallpaper

import android.graphics.BitmapFactory

import com.brareto.effectui.glview.MaskMode
import com.brareto.wallpaper.ui.dialog.particle.ParticleDialog

internal class MainMenuMaskForceConfigListener(private val menu: WallpaperMainMenu) :
    ParticleDialog.OnConfigListener {
    override fun paramChange(name: String, value: String) {
        menu.glViewController.paramChange(name, value)
    }

    override fun onMaskOpen(open: Boolean) {
        menu.glViewController.openMask(open)
        menu.mBinding.maskSwitch.isChecked = open
    }

    override fun onChangePaintSize(size: Float) {
        // The slider stores size multiplied by 100 and truncated, so a size of 0.255 becomes
        // progress 25.
        menu.mBinding.sbPaintSize.progress = (size * 100).toInt()
        menu.glViewController.changePaintSize(size)
    }

    override fun onClickPost(post: Boolean) {
        menu.viewModel.setEffect(null)
        menu.glViewController.setEffect(null)
    }

    override fun onClickReset() {
        menu.glViewController.reset()
        menu.saveAnimStep()
    }

    override fun onClickRemake() {
        menu.remake()
    }

    override fun onClickRevoke() {
        menu.revoke()
    }

    override fun onMaskModeChange(mode: MaskMode, maskFile: String?) {
        // A null path passes a null bitmap. BitmapFactory.decodeFile also returns null when the
        // file cannot be decoded.
        menu.glViewController.setMaskMode(
            mode,
            if (maskFile == null) null else BitmapFactory.decodeFile(maskFile)
        )
    }

    override fun onExtentMask(maskFile: String?) {
        menu.glViewController.setExtentMask(
            if (maskFile == null) null else BitmapFactory.decodeFile(maskFile)
        )
    }
}
