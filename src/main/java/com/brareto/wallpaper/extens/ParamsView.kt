/*
 * Builds Android editing rows for an effect's parameters and appends them to a ViewGroup.
 * addEffectParam asks the effect for its parameter list through a callback, then creates one row
 * per visible parameter on the main thread, chosen by parameter type. Each row's listener writes
 * the edited value back into the shared AVUEffectParam.value string, and some rows also report it
 * through paramChange. addScaleParams adds three fixed rows that call the effect's scale and
 * rotate setters directly. setDefault and getFile both read a mask setting from the "item" list in
 * the ticks JSON and from a "file,code" value, so the two must agree on that format.
 */
package com.brareto.wallpaper.extens

import com.brareto.wallpaper.widget.timeline.utils.getDp
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.brareto.effectui.glview.MaskMode
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.engine.ParamType
import com.brareto.engine.utils.FileManager
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperItemAnimEffectParamBinding
import com.brareto.wallpaper.databinding.WallpaperItemAnimEffectParamMaskBinding
import com.brareto.wallpaper.databinding.WallpaperItemAnimEffectParamRadioBinding
import com.brareto.wallpaper.databinding.WallpaperItemAnimEffectParamWithDoubleTypeBinding
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.IWallpaperMaterialEffect
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectConfigDialog
import com.brareto.wallpaper.ui.dialog.SelectColorDialog
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.effectui.normalview.RectColorView
import com.brareto.wallpaper.weight.SeekValueView
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import kotlin.math.abs

/**
 * Convenience overload with no host dialog and no mask view model, so colour rows hide nothing and
 * mask rows get no click handling. ViewDataBinding only satisfies the generic bound, and
 * needOpenMask, paramChange and paramXYBack keep their defaults.
 */
fun ViewGroup.addEffectParam(effect: IWallpaperEffect?) {
    addEffectParam<ViewDataBinding>(effect, null, null)
}

/**
 * bindDialog is used only to hide and re-show a host dialog around the colour picker, and curMode
 * is used only by mask rows. paramChange fires from slider, switch and XY rows only. Colour,
 * dropdown and radio rows update param.value silently. paramXYBack receives the ParamXy of each XY
 * row.
 */
fun <T : ViewDataBinding> ViewGroup.addEffectParam(
    effect: IWallpaperEffect?,
    bindDialog: BaseHeightDialog<T>?,
    curMode: SelectAnimEffectConfigDialog.MaskConfigViewModel?,
    needOpenMask: Boolean = true,
    paramChange: (name: String, value: String) -> Unit = { _, _ -> },
    paramXYBack: (ParamXy) -> Unit = {},
) {
    // Rows are built inside mainThread().scheduleDirect, so inflation and addView run on the
    // Android main thread whatever thread delivers the list. Rows are appended after any existing
    // children, in list order.
    effect?.getEffectParams {
        AndroidSchedulers.mainThread().scheduleDirect {
            it.forEach { param ->
                if (param.isHidden == 0) {
                    when (param.type) {
                        // Wheel-line and spinner params both render as the same slider row.
                        ParamType.WheelLineType, ParamType.SpinnerType -> {
                            val root =
                                LayoutInflater.from(context)
                                    .inflate(R.layout.wallpaper_item_anim_effect_param, null, false)
                            root.findViewById<TextView>(R.id.name).text = param.labelName
                            root.findViewById<SeekValueView>(R.id.seek).apply {
                                // setUnit receives min, max, max, the midpoint, min and max. For
                                // example, min -1 and max 1 give a midpoint of 0.
                                setUnit(
                                    param.min,
                                    param.max,
                                    param.max,
                                    (param.max + param.min) * 0.5f,
                                    param.min,
                                    param.max
                                )
                                // A label containing that text switches the progress text to
                                // format 3, the same format the rotation row uses.
                                if (param.labelName?.contains("方向") == true) {
                                    setProgressTxtFromat(3)
                                }
                                setStepUnitValue(param.step)
                                // The slider starts at defaultVal and is overridden only when
                                // value parses as a float. An empty value keeps defaultVal, while
                                // "0.5" gives 0.5.
                                var value = param.defaultVal
                                param.value.toFloatOrNull()?.apply {
                                    value = param.value.toFloat()
                                }
                                setProgressValue(value)
                                // Every progress change stores progress.toString() into
                                // param.value and reports it. A param with a null name is updated
                                // without reporting.
                                setListener { text, progress, type ->
                                    param.value = progress.toString()
                                    param.name?.let {
                                        paramChange(it, param.value)
                                    }
                                }
                            }
                            addView(root)
                        }
                        ParamType.SwitchType -> {
                            val root =
                                LayoutInflater.from(context)
                                    .inflate(R.layout.wallpaper_item_anim_effect_param, null, false)
                            root.findViewById<TextView>(R.id.name).text = param.labelName
                            // Switch rows reuse the slider layout, hiding the seek bar and showing
                            // the switch.
                            root.findViewById<SeekValueView>(R.id.seek).visibility = View.GONE
                            root.findViewById<Switch>(R.id.mSwitch).run {
                                visibility = View.VISIBLE
                                // An empty value falls back to defaultVal. Otherwise the value
                                // goes through float to int, so "1.0" is checked, while "0.9"
                                // truncates to 0 and "2" fails the equality, leaving both
                                // unchecked.
                                val checked = if (param.value.isEmpty()) {
                                    param.defaultVal.toInt() == 1
                                } else {
                                    param.value.toFloat().toInt() == 1
                                }

                                isChecked = checked
                                // The listener fetches the param list again and updates the entry
                                // that matches both name and labelName, not the captured param
                                // object. It writes "1" or "0", and if no entry matches, nothing
                                // changes.
                                setOnCheckedChangeListener { buttonView, isChecked ->
                                    effect.getEffectParams { params ->
                                        val data = params.firstOrNull {
                                            it.name == param.name && it.labelName == param.labelName
                                        }
                                        data?.run {
                                            value = if (isChecked) "1" else "0"
                                            this.name?.let {
                                                paramChange(it, value)
                                            }
                                        }
                                    }

                                }
                            }
                            addView(root)
                        }
                        ParamType.ColorType -> {
                            val root =
                                LayoutInflater.from(context)
                                    .inflate(
                                        R.layout.wallpaper_item_anim_effect_param_color,
                                        null,
                                        false
                                    )
                            root.findViewById<TextView>(R.id.name).text = param.labelName
                            val colorView = root.findViewById<RectColorView>(R.id.colorView)
                            // White is the fallback when neither value nor defaultValStr yields a
                            // colour.
                            var color = Color.parseColor("#FFFFFFFF")
                            // value takes precedence over defaultValStr. A "0x" prefix becomes
                            // "#", so "0xFF00FF00" parses as "#FF00FF00".
                            if (param.value.isNotEmpty()) {
                                color =
                                    try {
                                        Color.parseColor(param.value.replace("0x", "#"))
                                    } catch (e: Exception) {
                                        // If parseColor throws, the value is read as a decimal
                                        // int, which is how this row itself stores colours.
                                        // Otherwise the colour falls back to white.
                                        param.value.toIntOrNull() ?: Color.WHITE
                                    }
                            } else if (param.defaultValStr.isNotEmpty()) {
                                // A defaultValStr that fails to parse is only logged, and the
                                // colour stays white.
                                try {
                                    color = Color.parseColor(param.defaultValStr.replace("0x", "#"))
                                } catch (e: Exception) {
                                    LogUtils.e("解析颜色出错")
                                }
                            }
                            // The value is rewritten as the decimal ARGB int, so white becomes
                            // "-1". parseColor rejects that on the next build, and the toIntOrNull
                            // fallback above restores it.
                            param.value = color.toString()
                            colorView.setColor(color, false)
                            // Each click creates a new picker seeded with the current colour. A
                            // selection updates the swatch and param.value but does not call
                            // paramChange.
                            colorView.setOnClickListener {
                                val select = SelectColorDialog.getInstance(
                                    color,
                                    object : SelectColorDialog.ColorChangeListener {
                                        override fun selectColor(select: Int) {
                                            color = select
                                            colorView.setColor(color, false)
                                            param.value = color.toString()
                                        }
                                    }
                                )
                                // Hide the host dialog while the color picker is shown
                                select.setShowListener(object : BaseHeightDialog.OnShowListener {
                                    override fun onStartView() {
                                        // The context must be an AppCompatActivity or this cast
                                        // throws. When bindDialog is null, nothing is hidden or
                                        // re-shown.
                                        bindDialog?.hide((context as AppCompatActivity).supportFragmentManager)
                                    }
                                    override fun onDismiss() {
                                        bindDialog?.show((context as AppCompatActivity).supportFragmentManager)
                                    }
                                })
                                select.show((context as AppCompatActivity).supportFragmentManager)
                            }
                            addView(root)
                        }
                        ParamType.DropdownType -> {
                            val root =
                                LayoutInflater.from(context)
                                    .inflate(
                                        R.layout.wallpaper_item_anim_effect_param_drop,
                                        null,
                                        false
                                    )
                            root.findViewById<TextView>(R.id.name).text = param.labelName
                            val spinner = root.findViewById<Spinner>(R.id.spinner)
                            // ticks is JSON whose "item" string lists comma-separated
                            // "label:value" pairs. For example, "Low:0,High:1" shows Low and High,
                            // with labelItems "0","1" and labelIntItems 0,1. Without ticks, no row
                            // is added.
                            val items = param.ticks?.run {
                                JSONObject(this).getString("item")
                            }?.split(",")
                            items?.run {
                                val spinnerItems = mutableListOf<String>()
                                val labelItems = mutableListOf<String>()
                                val labelIntItems = mutableListOf<Int?>()
                                this.forEach {
                                    spinnerItems.add(it.split(":")[0])
                                    labelItems.add(it.split(":")[1])
                                    labelIntItems.add(it.split(":")[1].toIntOrNull())
                                }
                                spinner.adapter =
                                    ArrayAdapter(
                                        context,
                                        R.layout.wallpaper_item_spinner,
                                        spinnerItems
                                    )
                                // The value is matched first as a string, then as an int via
                                // float. For example, "1.0" misses "1" but matches int 1 at index
                                // 1. No match selects the first entry, and an empty value sets no
                                // selection.
                                if (param.value.isNotEmpty()) {
                                    var index = labelItems.indexOf(param.value)
                                    if (index < 0 && param.value.toFloatOrNull()?.toInt() != null) {
                                        index = labelIntItems.indexOf(param.value.toFloat().toInt())
                                    }
                                    if (index < 0) {
                                        spinner.setSelection(0)
                                    } else {
                                        spinner.setSelection(index)
                                    }
                                }
                                spinner.onItemSelectedListener =
                                    object : AdapterView.OnItemSelectedListener {
                                        override fun onItemSelected(
                                            parent: AdapterView<*>?,
                                            view: View?,
                                            position: Int,
                                            id: Long
                                        ) {
                                            // Stores the value part of the chosen pair, not the
                                            // displayed label.
                                            param.value = labelItems[position]
                                        }

                                        override fun onNothingSelected(parent: AdapterView<*>?) {

                                        }

                                    }
                                // The dropdown row is added only inside items?.run, so a param
                                // without ticks produces no row.
                                addView(root)
                            }
                        }
                        // A single slider edits one of two comma-separated coordinates in value.
                        // The radio buttons choose which coordinate it edits.
                        ParamType.XYSelectType -> {
                            val p =
                                DataBindingUtil.inflate<WallpaperItemAnimEffectParamWithDoubleTypeBinding>(
                                    LayoutInflater.from(context),
                                    R.layout.wallpaper_item_anim_effect_param_with_double_type,
                                    null,
                                    false
                                )
                            p.name.text = param.labelName
                            p.seek.apply {
                                setUnit(
                                    param.min,
                                    param.max,
                                    param.max,
                                    (param.max + param.min) * 0.5f,
                                    param.min,
                                    param.max
                                )
                                // The start position is x from defaultValStr "x,y", overridden by
                                // x from value when value also has exactly two parts, and
                                // otherwise 0. For example, default "0.2,0.8" with an empty value
                                // starts at 0.2.
                                var value = 0f
                                val values = param.defaultValStr.split(",")
                                if (values.size == 2 && values[0].toFloatOrNull() != null) {
                                    value = values[0].toFloat()
                                }
                                val selectValue = param.value.split(",")
                                if (selectValue.size == 2 && selectValue[0].toFloatOrNull() != null)
                                    value = selectValue[0].toFloat()
                                setProgressValue(value)
                                // Each move reads the current pair from value, or from
                                // defaultValStr when value is empty, and unparseable or missing
                                // parts become 0. It replaces x when type1 is checked and y when
                                // type2 is checked. For example, "0.2,0.8" with type2 checked and
                                // progress 0.5 gives "0.2,0.5". With neither checked, the pair is
                                // rewritten unchanged.
                                val listener = SeekValueView.OnProgessListener { _, progess, _ ->
                                    val selectValue = param.value.ifEmpty { param.defaultValStr }.split(",")
                                    var sy =
                                        if (selectValue.size > 1) selectValue[1].toFloatOrNull() ?: 0f else 0f
                                    var sx =
                                        if (selectValue.isNotEmpty()) selectValue[0].toFloatOrNull() ?: 0f else 0f
                                    if (p.radioGroup.checkedRadioButtonId == R.id.type1) {
                                        sx = progess
                                    } else if (p.radioGroup.checkedRadioButtonId == R.id.type2) {
                                        sy = progess
                                    }
                                    param.value = "$sx,$sy"
                                    param.name?.let {
                                        paramChange(it, param.value)
                                    }
                                }
                                setListener(listener)
                                // ParamXy pairs the param with observable value and index fields.
                                // It is bound into the layout and handed to the caller through
                                // paramXYBack.
                                val paramXy = ParamXy()
                                paramXy.param = param
                                paramXy.value.set(param.value)
                                p.param = paramXy
                                paramXYBack(paramXy)
                                p.radioGroup.visibility = View.VISIBLE
                                // Changing the radio choice refreshes paramXy.value with the
                                // current string and sets index to 0 for x or 1 for y.
                                p.radioGroup.setOnCheckedChangeListener { group, checkedId ->
                                    if (checkedId == R.id.type1) {
                                        paramXy.value.set(param.value)
                                        paramXy.index.set(0)

                                    } else if (checkedId == R.id.type2) {
                                        paramXy.value.set(param.value)
                                        paramXy.index.set(1)
                                    }
                                }
                                p.type1.text = "坐标x"
                                p.type2.text = "坐标y"
                            }
                            addView(p.root)
                        }
                        ParamType.DropdownSelectTextureType -> {
                            // getFile returns MODE_NULL when ticks carry no recognised code, and
                            // then no mask row is added.
                            val file = getFile(param)
                            if (file.mode != MaskMode.MODE_NULL) {
                                val binding =
                                    DataBindingUtil.inflate<WallpaperItemAnimEffectParamMaskBinding>(
                                        LayoutInflater.from(context),
                                        R.layout.wallpaper_item_anim_effect_param_mask,
                                        null,
                                        false
                                    ).apply {
                                        name.text = param.labelName
                                        val paramMaskMode = ParamMaskMode()
                                        paramMaskMode.mode = file.mode
                                        mode = paramMaskMode
                                        curMode?.run {
                                            // A click toggles the mask. If the view model holds
                                            // another mode, this param's mode becomes current and
                                            // the file from its value, re-read at click time, is
                                            // posted. Clicking while this mode is already current
                                            // clears both the mode and the file.
                                            btn.onClick(action = { _ ->
                                                if (curMode.curMode.get() != file.mode) {
                                                    curMode.curMode.set(file.mode)
                                                    val paramFile = getFile(param)
                                                    val f = paramFile.file
                                                    // A "size_-1_" file name marks an empty mask
                                                    val isNull =
                                                        f?.substringAfter("size_")
                                                            ?.substringBefore("_")
                                                            ?.toIntOrNull()
                                                    if (isNull == -1) {
                                                        curMode.maskFile.postValue(null)
                                                    } else {
                                                        curMode.maskFile.postValue(paramFile.file)
                                                    }
                                                } else {
                                                    curMode.curMode.set(MaskMode.MODE_NULL)
                                                    curMode.maskFile.postValue(null)
                                                }
                                            })
                                            // With needOpenMask, this param's mask is activated
                                            // only when no mode is active yet, so with several
                                            // mask params the first one built wins. Without it,
                                            // the mask is cleared.
                                            if (needOpenMask) {
                                                if (curMode.curMode.get() == MaskMode.MODE_NULL) {
                                                    curMode.curMode.set(file.mode)
                                                    curMode.maskFile.postValue(file.file)
                                                }
                                            } else {
                                                curMode.curMode.set(MaskMode.MODE_NULL)
                                                curMode.maskFile.postValue(null)
                                            }
                                            // Binds the shared view model into the layout so the
                                            // row can reflect the current mode.
                                            this@apply.curMode = curMode
                                        }
                                    }
                                addView(binding.root)
                            }
                        }
                        ParamType.RadioButtonType -> {
                            val p =
                                DataBindingUtil.inflate<WallpaperItemAnimEffectParamRadioBinding>(
                                    LayoutInflater.from(context),
                                    R.layout.wallpaper_item_anim_effect_param_radio,
                                    null,
                                    false
                                )
                            p.name.text = param.labelName
                            // Uses the same "label:value" ticks format as the dropdown. Each
                            // button's tag holds the value and its text holds the label.
                            val items = param.ticks?.run {
                                JSONObject(this).getString("item")
                            }?.split(",")
                            items?.forEach {
                                val rb = RadioButton(context)
                                rb.tag = it.split(":")[1]
                                rb.text = it.split(":")[0]
                                // Buttons are fixed at 50dp by 32dp. With no button drawable, only
                                // the selector backgrounds show the checked state.
                                rb.width = 50.getDp()
                                rb.isSingleLine = true
                                rb.height = 32.getDp()
                                rb.buttonDrawable = null
                                rb.textSize = 12f
                                rb.gravity = Gravity.CENTER
                                rb.setTextColor(
                                    context.resources.getColor(
                                        R.color.wallpaper_txet_switch_select,
                                        null
                                    )
                                )
                                // The first item gets the left selector, the last gets the right
                                // one and the rest get the centre one. A single item counts as
                                // first and gets the left selector.
                                if (items.indexOf(it) == 0) {
                                    val bg = context.resources.getDrawable(
                                        R.drawable.wallpaper_text_switch_left_selector,
                                        null
                                    )
                                    rb.background = bg
                                } else if (items.indexOf(it) == items.size - 1) {
                                    val bg = context.resources.getDrawable(
                                        R.drawable.wallpaper_text_switch_right_selector,
                                        null
                                    )
                                    rb.background = bg
                                } else {
                                    val bg = context.resources.getDrawable(
                                        R.drawable.wallpaper_text_switch_center_selector,
                                        null
                                    )
                                    rb.background = bg
                                }
                                p.radioGroup.addView(rb)
                            }
                            // A button is checked only when its tag equals value exactly, so "1.0"
                            // does not check the button tagged "1". If nothing matches, no button
                            // is checked.
                            p.radioGroup.children.forEach {
                                if (it is RadioButton) {
                                    it.isChecked = param.value == it.tag.toString()
                                }
                            }
                            // On any change, all buttons are scanned and the tag of the checked
                            // one is stored. paramChange is not called.
                            p.radioGroup.setOnCheckedChangeListener { group, checkedId ->
                                group?.children?.forEach {

                                    if (it is RadioButton) {
                                        if (it.isChecked) {
                                            param.value = it.tag.toString()
                                            LogUtils.e("value>>>" + param.value)
                                        }
                                    }
                                }
                            }
                            addView(p.root)
                        }
                        else -> {
                            // Any other type is logged, and no row is added for it.
                            LogUtils.e("还有其他" + param.type + "<<" + param.labelName)
                        }
                    }
                }
            }
        }
    }

}


/**
 * Acts only on an IWallpaperMaterialEffect that reports isSupportScale, adding width, length and
 * rotation rows in that order. Each row's ParamXy, with index 0, 1 or 2, goes to paramXYBack.
 * Slider moves call the effect directly rather than editing param values.
 */
fun ViewGroup.addScaleParams(
    effect: IWallpaperEffect?,
    paramXYBack: (ParamXy) -> Unit = {},
) {
    if (effect is IWallpaperMaterialEffect) {
        if (effect.isSupportScale) {
            AndroidSchedulers.mainThread().scheduleDirect {
                val param =
                    DataBindingUtil.inflate<WallpaperItemAnimEffectParamBinding>(
                        LayoutInflater.from(context),
                        R.layout.wallpaper_item_anim_effect_param,
                        null,
                        false
                    ).apply {
                        name.text = "宽度"
                        // Both scale rows use a range of 0 to 3, with 1 in the midpoint slot.
                        seek.setUnit(0f, 3f, 3f, 1f, 0f, 3f)
                        val param = ParamXy().apply {
                            value.set(effect.scaleX.toString())
                            index.set(0)
                        }
                        this.param = param
                        paramXYBack(param)
                        // Width changes keep the current scaleY and pass 1f as the third scale
                        // argument.
                        seek.setListener { text, progress, type ->
                            effect.setScale(
                                progress,
                                effect.scaleY,
                                1f
                            )
                        }
                    }
                val param1 =
                    DataBindingUtil.inflate<WallpaperItemAnimEffectParamBinding>(
                        LayoutInflater.from(context),
                        R.layout.wallpaper_item_anim_effect_param,
                        null,
                        false
                    ).apply {
                        name.text = "长度"
                        seek.setUnit(0f, 3f, 3f, 1f, 0f, 3f)
                        val param = ParamXy().apply {
                            value.set(effect.scaleY.toString())
                            index.set(1)
                        }
                        this.param = param
                        paramXYBack(param)
                        // Length changes keep the current scaleX, mirroring the width row.
                        seek.setListener { text, progress, type ->
                            effect.setScale(effect.scaleX, progress, 1f)
                        }
                    }
                val param2 =
                    DataBindingUtil.inflate<WallpaperItemAnimEffectParamBinding>(
                        LayoutInflater.from(context),
                        R.layout.wallpaper_item_anim_effect_param,
                        null,
                        false
                    ).apply {
                        name.text = "旋转"
                        seek.setProgressTxtFromat(3)
                        seek.setUnit(0f, 360f, 360f, 0f, 0f, 360f)
                        val param = ParamXy().apply {
                            // The shown value is 360 − |rotateZ mod 360|. For example, rotateZ 90
                            // shows 270, rotateZ −450 gives −90 and also shows 270, and rotateZ 0
                            // shows 360.
                            value.set((360 - abs(effect.rotateZ % 360)).toString())
                            index.set(2)
                        }
                        this.param = param
                        paramXYBack(param)
                        // This inverts the displayed value, so progress 270 sets a z rotation of
                        // 90. The x and y rotations are always passed as 0.
                        seek.setListener { text, progress, type ->
                            effect.setRotate(0f, 0f, 360 - progress)
                        }
                    }
                addView(param.root)
                addView(param1.root)
                addView(param2.root)
            }
        }
    }
}

// Resets the param to its default value; mask params get a generated placeholder picture
fun AVUEffectParam.setDefault(isNormal: Boolean = true, resetMask: Boolean = true) {
    // Params that are not masks simply take defaultValStr. Mask params change only when resetMask
    // is true and ticks parse.
    if (type != ParamType.DropdownSelectTextureType) {
        value = defaultValStr
    } else {
        if (resetMask) {
            ticks?.run {
                try {
                    // Newlines are removed before JSON parsing. A missing "item" gives an empty
                    // string, which splits into one entry that matches no code.
                    var items = JSONObject(this.replace("\n", "")).optString("item")
                        ?.split(",")
                    items?.let {
                        it.forEach {
                            it.split(":").run {
                                // The code is the last colon-separated field of an item. When
                                // several items carry known codes, the last match writes value.
                                val pos = lastOrNull()
                                pos?.let {
                                    when (pos) {
                                        "2001" -> {
                                            // Code 2001 gets a black 100×100 picture when isNormal
                                            // is true, and a white one otherwise.
                                            if (isNormal) {
                                                // value becomes the returned string plus "," and the
                                                // code, the "file,code" form that getFile splits on
                                                // its first comma.
                                                value = FileManager.createSizePic(
                                                    100,
                                                    100,
                                                    Color.BLACK
                                                ) + "," + pos
                                            } else {
                                                value = FileManager.createSizePic(
                                                    100,
                                                    100,
                                                    Color.WHITE
                                                ) + "," + pos
                                            }
                                        }
                                        "2002" -> {
                                            // Code 2002 always gets a 100×100 picture in the
                                            // colour #7F7F00.
                                            value = FileManager.createSizePic(
                                                100,
                                                100,
                                                Color.parseColor("#7F7F00")
                                            ) + "," + pos
                                        }
                                        "2003" -> {
                                            value = FileManager.createSizePic(
                                                100,
                                                100,
                                                Color.WHITE
                                            ) + "," + pos
                                        }
                                    }
                                }

                            }
                        }
                    }
                } catch (e: Exception) {
                    // A parse failure is only printed, and value keeps whatever was last written.
                    e.printStackTrace()
                }
            }
        }
    }
}

// Reads the mask mode from the param's ticks and the mask file from its value
fun getFile(param: AVUEffectParam): ParamMaskMode {
    // The defaults of MODE_NULL and a null file are returned when ticks are absent, unparseable or
    // contain no known code.
    var mode = MaskMode.MODE_NULL
    var file: String? = null
    var result = ParamMaskMode()
    param.ticks?.run {
        try {
            var items = JSONObject(this.replace("\n", "")).optString("item")
                ?.split(",")
            items?.let {
                it.forEach {
                    it.split(":").run {
                        val pos = lastOrNull()
                        pos?.let {
                            // The mode comes from the ticks code, not from the code stored after
                            // the comma in value. When several codes appear, the last one wins.
                            when (pos) {
                                "2001" -> {
                                    mode = MaskMode.MODE_BLACK
                                    if (param.value.split(",").isNotEmpty()) {
                                        // The file is the part of value before the first comma.
                                        // For example, "/x/a.png,2001" gives "/x/a.png", and an
                                        // empty value gives an empty string.
                                        file = param.value.split(",")[0]
                                    }
                                }
                                "2002" -> {
                                    mode = MaskMode.MODE_DIRECTION
                                    if (param.value.split(",").isNotEmpty()) {
                                        file = param.value.split(",")[0]
                                    }
                                }
                                "2003" -> {
                                    mode = MaskMode.MODE_WHITE
                                    if (param.value.split(",").isNotEmpty()) {
                                        file = param.value.split(",")[0]
                                    }
                                }
                            }
                        }

                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // The result is built fresh on each call, so callers such as the mask click handler see the
    // current value.
    result.file = file
    result.mode = mode
    return result
}
