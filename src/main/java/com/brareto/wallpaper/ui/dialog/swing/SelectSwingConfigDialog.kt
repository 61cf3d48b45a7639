/*
 * Builds a settings dialog for a swing effect, with one row per parameter: slider rows for numeric
 * values and radio-button rows for choice values. The rows are stacked in effectParamsLl, and
 * every edit is written straight into the effect's param objects. swingEffect must be assigned
 * before bindView runs; if it is null, no rows are built. The isPost flag decides whether dismiss
 * reports onCancel: posting sets it, and the cancel path may first ask for confirmation. A further
 * button looks up WallpaperAppProvider through ProviderManager and opens its VIP page.
 */
package com.brareto.wallpaper.ui.dialog.swing

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ProviderManager
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.swing.SwingEffect
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.ui.dialog.CommonDialog
import com.brareto.ui.dialog.CommonMessageDialog
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgSelectSwingConfigBinding
import com.brareto.wallpaper.databinding.WallpaperItemAnimEffectParamRadioBinding
import com.brareto.wallpaper.widget.timeline.utils.getDp
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.weight.SeekValueView
import org.json.JSONObject

class SelectSwingConfigDialog : BaseHeightDialog<WallpaperDlgSelectSwingConfigBinding>() {
    /**
     * Edits change this object in place, so the caller sees them without any copy being returned.
     */
    var swingEffect: SwingEffect? = null
    private var listener: OnSwingConfigListener? = null
    override fun getLayoutId(): Int {
        return R.layout.wallpaper_dlg_select_swing_config
    }

    fun setListener(listener: OnSwingConfigListener) {
        this.listener = listener
    }

    override fun bindView() {
        super.bindView()
        // Node count and root direction changes call resetPointsByParamChanged so the effect
        // rebuilds its points; the other params only store their new value.
        swingEffect?.let { swing ->
            addProgressView(swing.nodeCountParam){
                swing.resetPointsByParamChanged()
            }
            addRg(swing.rootDirectionParam) {
                swing.resetPointsByParamChanged()
            }
            addRg(swing.axisParam) {}
            addProgressView(swing.amplitudeParam)
            addProgressView(swing.reverseAmplitudeParam)
            addProgressView(swing.cycleTimeParam)
            addRg(swing.swingInitDirectionParam)
            // The switch starts from the current visible state, and toggling it writes straight
            // back; deleteConfirm later reads the same flag.
            binding.switchOpen.isChecked = swing.visible
            binding.switchOpen.setOnCheckedChangeListener { p0, p1 ->
                swing.visible = p1
            }
        }
        binding.cancel.onClick {
            deleteConfirm()
        }
        binding.post.onClick {
            // The flag is set before dismiss so the overridden dismiss skips onCancel and the
            // listener receives only onPost.
            isPost = true
            listener?.onPost()
            dismiss()
        }
        binding.tvToVip.onClick {
            activity?.let {
                val bundle = bundleOf("from" to "矩形摇摆")
                // Look up the registered provider, creating and caching it on first use
                var provider: WallpaperAppProvider? = null
                // Locking on ProviderManager means concurrent lookups create at most one instance.
                // The instance is cached before init runs; if init throws, it is dropped from the
                // cache again and this call ends in the exception below.
                synchronized(ProviderManager) {
                    provider = ProviderManager.providers[WallpaperAppProvider::class.java] as? WallpaperAppProvider
                    if (provider == null) {
                        val providerClass = ProviderManager.providerClassMap[WallpaperAppProvider::class.java]
                        if (providerClass != null) {
                            provider = try {
                                // newInstance needs an accessible no-argument constructor; if it
                                // fails, nothing has been cached yet, so those catches do not
                                // touch the cache.
                                val instance = providerClass.newInstance() as WallpaperAppProvider
                                ProviderManager.providers[WallpaperAppProvider::class.java] = instance
                                instance.init(application.applicationContext)
                                instance
                            } catch (e: InstantiationException) {
                                e.printStackTrace()
                                null
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                                null
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ProviderManager.providers.remove(WallpaperAppProvider::class.java)
                                null
                            }
                        }
                    }
                }
                // A missing registered class, or a failed creation or init, ends up here as a
                // NullPointerException thrown from the click handler.
                val impl = provider ?: throw NullPointerException(
                    "not found provider impl : " + WallpaperAppProvider::class.java.simpleName + " , please check @Provider"
                )
                impl.toVipPage(it, bundle)
            }
        }
    }

    private fun deleteConfirm() {
        // A null effect or a hidden one closes at once as a cancel, with no confirmation shown.
        if (swingEffect?.visible != true) {
            /*没有效果画面被隐藏，不进行二度确认*/
            isPost = false
            dismiss()
            return
        }
        // The confirmation's cancel button sets isPost to true, so the dialog closes with neither
        // onCancel nor onPost and the edits stay. Its ok button leaves isPost false, so dismiss
        // reports onCancel.
        CommonDialog.showMessageDialog("确认删除并放弃当前操作？")
            .setTitle("提示")
            .setOnCancelListener(object : CommonMessageDialog.OnCancelListener {
                override fun cancel() {
                    isPost = true
                    dismiss()
                }

                override fun cancelText(): String {
                    return "取消"
                }
            }).show(activity?.supportFragmentManager, object : CommonMessageDialog.OnSureListener {
                override fun ok() {
                    isPost = false
                    dismiss()
                }

                override fun okText(): String {
                    return "确认"
                }
            })
    }
    /**
     * Defaults to false, so any dismiss that does not come from posting or from the confirmation's
     * cancel button reports onCancel.
     */
    private var isPost = false
    interface OnSwingConfigListener {
        fun onCancel()
        fun onPost()
    }

    /**
     * Every closing path passes through here, so the cancel report is tied to isPost at the moment
     * of dismissal.
     */
    override fun dismiss() {
        if (!isPost) {
            listener?.onCancel()
        }
        super.dismiss()
    }

    private fun addProgressView(param: AVUEffectParam, paramChange: ((String) -> Unit) = {}) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.wallpaper_item_anim_effect_param, null, false)
        val name = view.findViewById<TextView>(R.id.name)
        name.text = param.labelName
        val seekValueView = view.findViewById<SeekValueView>(R.id.seek)
        // The midpoint argument is (max + min) / 2; for example, min 0 and max 10 pass 5.
        seekValueView.setUnit(
            param.min,
            param.max,
            param.max,
            (param.max + param.min) * 0.5f,
            param.min,
            param.max
        )
        // Only labels containing "方向" get progress text format 3.
        if (param.labelName?.contains("方向")==true){
            seekValueView.setProgressTxtFromat(3)
        }
        seekValueView.setStepUnitValue(param.step)
        // The start value is param.value if it parses as a float. Otherwise defaultVal is used,
        // but only when defaultValStr parses; failing both, it is 0. For example, value "" with
        // defaultValStr "2" uses defaultVal.
        seekValueView.setProgressValue(
            if (param.value.toFloatOrNull() == null) (if (param.defaultValStr.toFloatOrNull() == null) 0f else param.defaultVal) else param.value.toFloat()
        )
        // The param is written only when the text differs, so repeated callbacks with the same
        // progress do nothing. The change callback also requires a non-null param.name.
        seekValueView.setListener { _, progress, _ ->
            if (param.value != progress.toString()) {
                param.value = progress.toString()
                param.name?.let { paramChange.invoke(param.value) }
            }
        }
        binding.effectParamsLl.addView(view)
    }

    private fun addRg(param: AVUEffectParam, paramChange: ((String) -> Unit) = {}) {
        // This local binding shadows the dialog's binding, which is why the row is added through
        // this.binding at the end.
        val binding = DataBindingUtil.inflate<WallpaperItemAnimEffectParamRadioBinding>(
            LayoutInflater.from(context), R.layout.wallpaper_item_anim_effect_param_radio, null, false
        )
        binding.name.text = (param.labelName)
        val ticks = param.ticks
        // ticks must be JSON holding an "item" string of comma-separated "label:value" pairs. For
        // example, "A:0,B:1" gives button A tagged "0" and button B tagged "1". Each pair must
        // contain a colon.
        val jsonObject = ticks?.let { JSONObject(it) }
        val item = jsonObject?.getString("item")
        val items = item?.split(",")

        items?.let {
            for (i in it) {
                val radioButton = RadioButton(context)
                radioButton.tag = i.split(":")[1]
                radioButton.text = i.split(":")[0]
                radioButton.width = 70.getDp()
                radioButton.setSingleLine(true)
                radioButton.height = 32.getDp()
                radioButton.buttonDrawable = null
                radioButton.textSize = 12f
                radioButton.setTextColor(Color.parseColor("#333333"))
                radioButton.gravity = Gravity.CENTER
                // The position comes from indexOf, so a repeated entry takes the position of its
                // first occurrence. The first button gets the left background, the last gets the
                // right one and any in between get the center one; a single item counts as first.
                if (it.indexOf(i) == 0) {
                    radioButton.background = context!!.resources.getDrawable(R.drawable.wallpaper_text_switch_left_selector, null)
                } else if (it.indexOf(i) == it.size - 1) {
                    radioButton.background = context!!.resources.getDrawable(R.drawable.wallpaper_text_switch_right_selector, null)
                } else {
                    radioButton.background = context!!.resources.getDrawable(R.drawable.wallpaper_text_switch_center_selector, null)
                }
                binding.radioGroup.addView(radioButton)
            }
        }
        // Preselects the button whose tag equals param.value; if none matches, nothing is checked.
        // This runs before the change listener is attached, so it writes nothing back.
        binding.radioGroup.children.forEach {
            if (it is RadioButton) {
                it.isChecked = param.value == it.tag.toString()
            }
        }
        // On each user change, the checked button's tag becomes param.value and paramChange
        // receives it.
        binding.radioGroup.setOnCheckedChangeListener { p0, p1 ->
            p0?.children?.forEach {
                if (it is RadioButton) {
                    if (it.isChecked) {
                        param.value = it.tag.toString()
                        paramChange.invoke(param.value)
                        LogUtils.e("value>>>" + param.value)
                    }
                }
            }
        }
        this.binding.effectParamsLl.addView(binding.root)
    }




}
