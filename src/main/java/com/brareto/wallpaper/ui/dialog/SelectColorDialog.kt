/*
 * Shows a color chooser whose three inputs all lead to the same result: the latest color goes to
 * the listener and into curColor. The inputs are an 8-column grid of preset swatches, a hex text
 * field, and a pop-up free-form picker. Picking a swatch or a picker color writes uppercase
 * AARRGGBB digits into the text field. The text field's watcher then redraws the preview from
 * whatever eight digits it holds. The grid adapter keeps its own selected color and rebinds every
 * cell when that color changes. The dialog also tracks the soft keyboard and shifts itself so it
 * stays above it.
 */
package com.brareto.wallpaper.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrira.common.view.CustomPopWindow
import com.brareto.utils_standard.util.KeyboardUtils
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgSelectColorBinding
import com.brareto.wallpaper.widget.timeline.utils.getDp
import com.brareto.wallpaper.extens.intArg
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.effectui.normalview.ColorPickerViewV2
import com.brareto.effectui.normalview.RectColorView
import com.noober.background.view.BLEditText

class SelectColorDialog : BaseHeightDialog<WallpaperDlgSelectColorBinding>() {

    private val color: Int? by intArg()
    /**
     * Holds the last color chosen from the grid, the hex field or the pop-up picker. The picker
     * pop-up receives it as its starting color.
     */
    var curColor: Int? = color
    /**
     * Holds 42 ARGB strings, which getColorsFromString parses in order. At 8 per row they fill 5
     * full rows and 2 cells of a sixth.
     */
    val PRESET_COLORS = arrayOf(
        "#FFFFFFFF",
        "#FFFF7373",
        "#FFFFDC7D",
        "#FFBDFFE3",
        "#FF98FFFF",
        "#FFFF91CB",
        "#FFCCBEFF",
        "#FFD8D8D8",
        "#FFFF3D3D",
        "#FFF7B500",
        "#FF95FFD2",
        "#FF8ECEFF",
        "#FFFF7BE7",
        "#FFA48AFF",
        "#FFB9B9B9",
        "#FFEB1C1C",
        "#FFFE4219",
        "#FF2CFFA6",
        "#FF58B7FF",
        "#FFFF53AE",
        "#FF7F5BFF",
        "#FF8E8E8E",
        "#FFC60D0D",
        "#FFAC3217",
        "#FF0AD881",
        "#FF0091FF",
        "#FFF50D87",
        "#FF592DF6",
        "#FF3A3A3A",
        "#FF940909",
        "#FF66281A",
        "#FF009858",
        "#FF3855FF",
        "#FFB60B65",
        "#FF4216DF",
        "#FF000000",
        "#FF5E0606",
        "#FF3A1209",
        "#FF075C38",
        "#FF0025FF",
        "#FF830949",
        "#FF3615AC",
    )
    /**
     * Receives every change, whether it comes from a swatch, from typed hex or from the pop-up
     * picker.
     */
    var listener: ColorChangeListener? = null

    override fun getLayoutId() = R.layout.wallpaper_dlg_select_color

    override fun getBgColor(): Int {
        return if (context == null)
            -1
        else
            ContextCompat.getColor(requireContext(), R.color.wallpaper_transparent)
    }

    @SuppressLint("SetTextI18n")
    override fun bindView() {
        super.bindView()

        // Keep the dialog above the soft keyboard.
        activity?.let {
            KeyboardUtils.registerSoftInputChangedListener(it) { height ->
                mView.post {
                    // Reads "offsetBottom" from the arguments, and only if a caller put it there.
                    // getInstance stores only "color", so the offset stays 0 otherwise.
                    val offset = if (arguments != null) {
                        (requireArguments().getInt("offsetBottom"))
                    } else 0
                    val layout = mView.parent as View
                    // Places the dialog's bottom edge at the keyboard's top, minus any extra
                    // offset. Example: parent bottom 2000, dialog height 600, offset 0 and
                    // keyboard 800 give a translationY of 600.
                    mView.translationY =
                        (layout.bottom - mView.height - offset - height).toFloat()

                }
            }
        }

        binding.etColorValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only bare digits are handled. "#" is added before parsing, so eight characters
                // are read as AARRGGBB.
                if (s.toString().contains("#")) {
                    return
                }
                if (s.toString().length == 8) {
                    val color = Color.parseColor("#$s")
                    binding.colorPreview.setColor(color, false)
                    listener?.selectColor(color)
                    curColor = color
                }
            }
        })

        initColors()

        binding.ivColorType.onClick {
            SelectColorMoreDialog(context as Activity, object : ColorChangeListener {
                override fun selectColor(color: Int) {
                    listener?.selectColor(color)
                    curColor = color
                    // Setting the text also fires the watcher above, which redraws the preview
                    // from the same digits.
                    binding.etColorValue.setText(toHexEncoding(color, true, false).uppercase())
                }
            }, curColor).show(binding.ivColorType)
        }
    }

    private fun initColors() {
        // Each cell is a square one eighth of the screen width wide, matching the 8-span grid
        // below.
        val adapter = ColorAdapter(ScreenUtils.getScreenWidth())
        // Applies only when the dialog was opened with a color. It highlights the matching swatch
        // and fills the hex field.
        color?.let {
            adapter.setColor(it)
            binding.etColorValue.setText(toHexEncoding(it, true, false).uppercase())
        }
        adapter.setList(getColorsFromString(PRESET_COLORS))

        binding.rvColor.layoutManager = GridLayoutManager(context, 8)
        binding.rvColor.adapter = adapter
        // Updates the highlight, curColor and the listener, then the hex field. Through the
        // watcher, the hex field also updates the preview.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setColor(adapter.getItem(position))
            curColor = adapter.getItem(position)
            listener?.selectColor(adapter.getItem(position))
            binding.etColorValue.setText(
                toHexEncoding(adapter.getItem(position), true, false).uppercase()
            )
        }
    }

    companion object {
        /**
         * Builds the channels as two-digit lowercase hex, optionally with the alpha digits in
         * front and "#" before them. Example: alpha 255, red 10, green 0 and blue 171, with alpha
         * and without prefix, give "ff0a00ab". Callers uppercase the result to "FF0A00AB".
         */
        fun toHexEncoding(color: Int, containAlpha: Boolean, containPre: Boolean): String {
            val buffer = StringBuffer()
            var red: String
            var green: String
            var blue: String
            var alpha: String
            alpha = Integer.toHexString(Color.alpha(color))
            red = Integer.toHexString(Color.red(color))
            green = Integer.toHexString(Color.green(color))
            blue = Integer.toHexString(Color.blue(color))
            // Integer.toHexString drops leading zeros, so channels below 16 come back as one digit
            // and get a "0" added. This keeps the text at eight characters, which the watcher
            // needs.
            if (alpha.length == 1) {
                alpha = "0$alpha"
            }
            if (red.length == 1) {
                red = "0$red"
            }
            if (green.length == 1) {
                green = "0$green"
            }
            if (blue.length == 1) {
                blue = "0$blue"
            }
            if (containPre) {
                buffer.append("#")
            }
            if (containAlpha) {
                buffer.append(alpha)
            }
            buffer.append(red)
                .append(green)
                .append(blue)
            return buffer.toString()
        }

        /**
         * Puts the color into the arguments bundle under "color" and attaches the listener before
         * the dialog is shown.
         */
        fun getInstance(color: Int, listener: ColorChangeListener?): SelectColorDialog {
            return SelectColorDialog().apply {
                arguments = Bundle().apply {
                    putInt("color", color)
                }
                this.listener = listener
                clickOut = true
            }
        }
    }

    class ColorAdapter(
        maxWidth: Int,
    ) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.wallpaper_item_color) {

        /**
         * Example: a 1080 px wide screen gives 135 px cells.
         */
        var itemWidth: Int = maxWidth / 8

        /**
         * Only the cell whose color equals this value is drawn as selected. Duplicate colors in
         * the list would all be highlighted.
         */
        private var selectColor: Int = Color.parseColor("#FFFFFFFF")

        override fun convert(holder: BaseViewHolder, item: Int) {
            val colorView: RectColorView = holder.getView(R.id.color_view)
            colorView.setCornerRadius(2.getDp())
            colorView.setSelectStrokeColor(Color.WHITE)
            colorView.setSelectStrokeWidth(4)
            colorView.setSelectStrokeShadow(
                4.getDp().toFloat(),
                0F,
                2.getDp().toFloat(),
                Color.parseColor("#80000000")
            )
            val fm = holder.getView<View>(R.id.fl_content)
            fm.layoutParams.width = itemWidth
            fm.layoutParams.height = itemWidth
            // The second argument turns on the selection stroke and shadow configured above.
            colorView.setColor(item, selectColor == item)
        }

        /**
         * Rebinds every cell so the old highlight clears and the new one shows.
         */
        fun setColor(selectColor: Int) {
            this.selectColor = selectColor
            notifyDataSetChanged()
        }
    }

    @SuppressLint("WrongConstant")
    class SelectColorMoreDialog(
        private val context: Activity,
        private val listener: ColorChangeListener?,
        private var selectColor: Int?,
    ) {
        /**
         * Inflated with no parent, because the view is handed to a pop-up window in show.
         */
        private var mView: View =
            LayoutInflater.from(context)
                .inflate(R.layout.wallpaper_dlg_select_color_more, null)

        init {
            val et = mView.findViewById<BLEditText>(R.id.et_color_value)
            val colorPreview = mView.findViewById<RectColorView>(R.id.color_preview)
            val cp = mView.findViewById<ColorPickerViewV2>(R.id.colorPicker)
            // 设置初始颜色。
            selectColor?.let {
                cp.setColor(it)
            }
            // Each picker change goes to the given listener and refreshes this pop-up's own hex
            // field and preview.
            cp.setOnColorChangedListener { color ->
                listener?.selectColor(color)
                et.setText(toHexEncoding(color, true, false).uppercase())
                colorPreview.setColor(color, false)
            }
        }

        /**
         * The pop-up is 69% of the screen width and 50% of its height. The offsets align its right
         * and bottom edges with the anchor's right and bottom edges. Example: on a 1080 px screen,
         * width 745 and anchor width 100 give an x offset of -645.
         */
        fun show(anchorView: View) {
            CustomPopWindow.PopupWindowBuilder(context)
                .size((ScreenUtils.getScreenWidth() * 0.69).toInt(), (ScreenUtils.getScreenHeight() * 0.5).toInt())
                .setView(mView)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(
                    anchorView,
                    -(ScreenUtils.getScreenWidth() * 0.69).toInt() + anchorView.width,
                    -(ScreenUtils.getScreenHeight() * 0.5).toInt() + anchorView.height
                )
        }
    }

    /**
     * Keeps input order, so grid position i shows datas[i].
     */
    private fun getColorsFromString(datas: Array<String>): MutableList<Int> {
        val colors: MutableList<Int> = ArrayList()
        for (data in datas) {
            colors.add(
                Color.parseColor(data)
            )
        }
        return colors
    }

    /**
     * Carries a full ARGB int from any of the dialog's color sources.
     */
    interface ColorChangeListener {
        fun selectColor(color: Int)
    }
}
