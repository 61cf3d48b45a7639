/*
 * Builds a fresh palette popup on each call and anchors it to the given view. Every color change
 * is forwarded to the caller and echoed as uppercase hex in the popup's own text field. Nothing is
 * kept between calls.
 */
package com.brareto.wallpaper.ui.dialog.font.style

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.brareto.effectui.normalview.ColorPickerViewV2
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgFontColorPannelBinding
import com.syrira.common.view.CustomPopWindow

/**
 *
 * <pre>
 *     desc   : 颜色盘弹窗。
 * </pre>
 */
object PickerPaletteDialogUtils {

    fun show(curColor: Int, anchorView: View, callback: (Int) -> Unit) {
        val binding: WallpaperDlgFontColorPannelBinding = DataBindingUtil.inflate(
            LayoutInflater.from(anchorView.context),
            R.layout.wallpaper_dlg_font_color_pannel,
            null,
            false
        )
        binding.colorView.setColor(curColor)
        // The callback fires on every change, before the hex text is updated.
        binding.colorView.setOnColorChangedListener {
            callback.invoke(it)
            binding.etColorValue.setText(
                ColorPickerViewV2.toHexEncoding(it, false, false).uppercase()
            )
        }
        val contentView = CustomPopWindow.PopupWindowBuilder(anchorView.context)
            .size(
                (ScreenUtils.getScreenWidth() * 0.69).toInt(),
                (ScreenUtils.getScreenHeight() * 0.5).toInt()
            )
            .setView(binding.root)
            .setOutsideTouchable(true)
            .create()
        // showAsDropDown measures from the anchor's bottom-left corner. An x offset of anchor
        // width minus popup width lines up the right edges. The y offset sets the popup's bottom
        // level with the anchor's bottom. For example, on a 1080-wide screen the popup is 745
        // wide, so a 100-wide anchor gives an x offset of -645.
        contentView.showAsDropDown(
            anchorView,
            -(ScreenUtils.getScreenWidth() * 0.69).toInt() + anchorView.width,
            -(ScreenUtils.getScreenHeight() * 0.5).toInt() + anchorView.height
        )
    }
}
