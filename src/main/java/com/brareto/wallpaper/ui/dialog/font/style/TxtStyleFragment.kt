/*
 * Shows the text styling controls: a fill color list with a custom palette picker, an alpha
 * slider, a stroke color list and picker, and sliders for stroke width and font size. Initial
 * values are read from fontProperty, and each user change is reported to listener rather than
 * written back to fontProperty. Stroke controls depend on the named params of the stroke effect.
 * Without those params the stroke list gets no initial data and its picker does nothing. The
 * binding is created in onCreateView, so onViewCreated and setNewColor must run after it.
 */
package com.brareto.wallpaper.ui.dialog.font.style

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperFrgFontTxtimgStyleBinding
import com.brareto.wallpaper.ui.dialog.font.FontConstants
import com.brareto.wallpaper.ui.dialog.font.FontProperty

/**
 * With the default arguments the fragment starts from a fresh FontProperty and the listener
 * ignores every event.
 */
class TxtStyleFragment(val fontProperty: FontProperty = FontProperty(),
                       val listener: OnFontColorChangeListener = object : OnFontColorChangeListener {
                           override fun onColorChanged(newColor: Int) {}
                           override fun onColorAlpha(alpha: Int) {}
                           override fun onStrokeColorChange(color: Int) {}
                           override fun onStrokeSizeChange(progress: Float) {}
                           override fun onFontSizeChange(progress: Float) {}
                       }) : Fragment() {

    private lateinit var binding: WallpaperFrgFontTxtimgStyleBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.wallpaper_frg_font_txtimg_style, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var fontColor = fontProperty.color
        var size = fontProperty.size
        val effect = fontProperty.strokeEffect
        // Stroke color and width are kept as named params of the stroke effect
        val stColor  = effect?.params?.find { it.name == "b0color" }
        val stSize  = effect?.params?.find { it.name == "b0size" }
        binding.apply {
            val adapter = TxtColorAdapter().apply {
                // The current font color is passed along with the parsed palette.
                setNewDataFromString(getColorFromString(FontConstants.TEXT_COLORS), fontColor)
                callback = { color ->
                    setNewColor(color)
                }
            }
            rvColors.adapter = adapter
            ivSelectColor.setOnClickListener {
                // The dialog opens on the adapter's current color. The chosen color is pushed into
                // the list first, then applied through setNewColor so the alpha slider follows it.
                FillColorDialog.getInstance(adapter.getCurColorVal()) { newColor ->
                    adapter.changeColorAndRefresh(newColor)
                    setNewColor(newColor)
                }.show(requireActivity().supportFragmentManager, "palette")
            }
            // Progress runs from 0 to 1 and is scaled to an alpha of 0 to 255. For example, 0.5
            // gives 127.5, which truncates to 127.
            svAlpha.setListener { _, progress, _ ->
                listener.onColorAlpha((progress * 255).toInt())
            }

            val stAdapter = TxtColorAdapter().apply {
                if (stColor != null) {
                    // The stroke list is seeded only when the effect has a b0color param, whose
                    // value is used as the selected color.
                    setNewDataFromString(getColorFromString(FontConstants.TEXT_COLORS), stColor.value.toInt())
                }
                callback = { color ->
                    listener.onStrokeColorChange(color)
                }
            }
            rvStrokeColors.adapter = stAdapter
            ivSelectStrokeColor.setOnClickListener {
                // With no stroke color param there is nothing to edit, so the picker is not
                // opened.
                if (stColor == null) return@setOnClickListener
                FillColorDialog.getInstance(stAdapter.getCurColorVal()) { newColor ->
                    stAdapter.changeColorAndRefresh(newColor)
                    listener.onStrokeColorChange(newColor)
                }.show(requireActivity().supportFragmentManager, "palette")
            }

            if (stSize != null) {
                // The stroke width is normalized against its max. For example, a value of 6 with a
                // max of 20 gives a progress of 0.3.
                val progress : Float = stSize.value.toFloat() / stSize.max
                svStroke.setProgressValue(progress)
            }
            svStroke.setListener { _, progress, _ ->
                listener.onStrokeSizeChange(progress)
            }
            // The stored size is applied directly as slider progress, on the same scale that
            // onFontSizeChange reports.
            svSize.setProgressValue(size)
            svSize.setListener { _, progress, _ ->
                listener.onFontSizeChange(progress)
            }
        }
    }

    private fun getColorFromString(data: Array<String>): List<Int> {
        return data.map { Color.parseColor(it) }
    }

    fun setNewColor(color: Int) {
        // The slider follows the color's own alpha channel. For example, alpha 128 gives 128/255,
        // about 0.502.
        binding.svAlpha.setProgressValue(Color.alpha(color).toFloat() / 255)
        listener.onColorChanged(color)
    }

    interface OnFontColorChangeListener {
        fun onColorChanged(newColor: Int)

        fun onColorAlpha(alpha: Int)

        fun onStrokeColorChange(color: Int)

        fun onStrokeSizeChange(progress: Float)

        fun onFontSizeChange(progress: Float)
    }
}
