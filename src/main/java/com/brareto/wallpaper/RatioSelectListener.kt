/*
 * Applies the aspect ratio chosen in the ratio dialog. The background color is ignored.
 */
package com.brareto.wallpaper

import com.brareto.wallpaper.ui.dialog.SelectRatioDialog

class RatioSelectListener(
    private val dialog: SelectRatioDialog,
    private val menu: WallpaperMainMenu
) : SelectRatioDialog.OnSelectListener {

    override fun selectRatio(ratio: String, backgroundColor: Int?) {
        // The dialog closes first, and the selected layer is cleared after the ratio is updated.
        dialog.dismiss()
        ratio?.let {
            menu.updateRatio(it)
            // 更新比例后,当前选中的图层需要重置
            menu.viewModel.setLayer(null)
        }
    }

}
