/*
 * Builds a dialog with one labeled seek bar per depth effect parameter, and slider moves are
 * written straight back into those parameter objects. bindView wires the buttons and adds a row
 * for each of scale, duration, radio, focus and dilation that is not null, in that order.
 * addProgressView fills in each row and appends it to effectParamsLl.
 */
package com.brareto.wallpaper.ui.dialog.depth

import android.widget.TextView
import android.view.LayoutInflater
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.depth_img.DepthEffect
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgSelectDepthImgConfigBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.weight.SeekValueView

class SelectDepthConfigDialog(val effect: DepthEffect = DepthEffect()) : BaseHeightDialog<WallpaperDlgSelectDepthImgConfigBinding>() {
    override fun getLayoutId(): Int = R.layout.wallpaper_dlg_select_depth_img_config

    override fun bindView() {
        super.bindView()
        binding.cancel.onClick {
            dismiss()
        }
        // Both buttons only dismiss, and values the sliders already wrote into the params stay as
        // set.
        binding.post.onClick {
            dismiss()
        }
        effect.scaleParam?.let { addProgressView(it) }
        effect.durationParam?.let { addProgressView(it) }
        effect.radioParam?.let { addProgressView(it) }
        effect.focusParam?.let { addProgressView(it) }
        effect.dilationParam?.let { addProgressView(it) }
    }

    /**
     * paramChange defaults to a no-op, and none of the calls in bindView pass one.
     */
    private fun addProgressView(param: AVUEffectParam, paramChange: (paramVal: String) -> Unit = {}) {
        val view = LayoutInflater.from(context).inflate(R.layout.wallpaper_item_anim_effect_param, null, false)
        view.findViewById<TextView>(R.id.name).text = param.labelName
        view.findViewById<SeekValueView>(R.id.seek).run {
            // The fourth argument is the midpoint of the range; for example, min 0 and max 10 give
            // 5.
            setUnit(param.min, param.max, param.max, 0.5F * (param.max + param.min), param.min, param.max)
            if (param.labelName?.contains("方向") == true) {
                setProgressTxtFromat(3)
            }
            setStepUnitValue(param.step)
            // Current value wins over the default; a default that isn't a number falls back to 0
            val defaultValue =
                if (param.defaultValStr?.toFloatOrNull() != null)
                    param.defaultVal
                else
                    0f
            // For example, a value of "2.5" starts the bar at 2.5, while a null or non-numeric
            // value starts it at defaultValue.
            setProgressValue(
                if (param.value?.toFloatOrNull() != null)
                    param.value!!.toFloat()
                else
                    defaultValue
            )

            setListener { _, progress, _ ->
                if (param.value != progress.toString()) {
                    param.value = progress.toString()
                    // The callback runs only for params that have a name, and it receives the new
                    // value string.
                    param.name?.let {
                        paramChange.invoke(param.value!!)
                    }
                }
            }
        }
        binding.effectParamsLl.addView(view)
    }

    override fun dismiss() {
        super.dismiss()
    }
}
