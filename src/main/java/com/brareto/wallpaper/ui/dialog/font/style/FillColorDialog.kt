/*
 * Bottom-sheet dialog where the user picks a fill color in three ways: tapping a preset swatch,
 * typing an 8-digit hex value, or dragging in a palette popup. Presets and palette go through
 * selectNewColor, which updates the preview, rewrites the text field and reports the color. Typed
 * input only updates the preview and the callback. onViewCreated reads curColor and callback, so
 * both must be set through getInstance before the dialog is shown.
 */
package com.brareto.wallpaper.ui.dialog.font.style

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.brareto.effectui.normalview.ColorPickerViewV2
import com.brareto.ui.dialog.BindingBottomSheetDialog
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgFontColorFillBinding
import com.brareto.wallpaper.ui.dialog.font.FontConstants

/**
 *<pre>
 *    desc   : 自定义颜色弹窗。
 *</pre>
 */
class FillColorDialog : BindingBottomSheetDialog<WallpaperDlgFontColorFillBinding>() {

    companion object {
        fun getInstance(curColor: Int, callback: (Int) -> Unit): FillColorDialog {
            val dialog = FillColorDialog()
            dialog.curColor = curColor
            dialog.callback = callback
            return dialog
        }
    }

    /**
     * Stays -1 unless getInstance sets it; as an ARGB int that is opaque white.
     */
    private var curColor = -1
    private var callback: ((Int) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.wallpaper_dlg_font_color_fill

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = PresetColorAdapter()
        adapter.setList(getColorsFromString(FontConstants.PRESET_COLORS))
        adapter.callback = { selectNewColor(it) }
        binding.presetColor.setAdapter(adapter)

        binding.etColorValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Acts only on exactly 8 characters with no '#', read as AARRGGBB; for example
                // "FF00FF00" parses to opaque green. Text written by selectNewColor also passes
                // through here, so the callback can run a second time with the same color.
                if (!s.toString().contains("#") && s.toString().length == 8) {
                    val color = try {
                        Color.parseColor("#$s")
                    } catch (e: IllegalArgumentException) {
                        // Invalid hex digits are ignored, leaving the preview and callback
                        // untouched.
                        return
                    }
                    // The field is not rewritten here, so the watcher cannot trigger itself again.
                    binding.colorPreview.setColor(color, false)
                    callback?.invoke(color)
                }
            }
        })
        binding.ivColorType.setOnClickListener {
            PickerPaletteDialogUtils.show(
                binding.colorPreview.curColor, it
            ) {
                selectNewColor(it)
            }
        }

        // Runs last, after the watcher is attached, so the initial text also passes through it.
        selectNewColor(curColor)
    }

    fun selectNewColor(newColor: Int) {
        binding.colorPreview.setColor(newColor, false)
        binding.etColorValue.setText(ColorPickerViewV2.toHexEncoding(newColor, true, false).uppercase())
        callback?.invoke(newColor)
    }

    private fun getColorsFromString(colors: Array<String>): List<Int> {
        // Color.parseColor throws IllegalArgumentException on any malformed preset, and that would
        // propagate out of onViewCreated.
        return colors.map { Color.parseColor(it) }.toList()
    }
}
