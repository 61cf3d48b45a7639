/*
 * Edits a color-removal (matting) effect on a layer from a bottom dialog. On opening it reuses the
 * layer's existing color filter, or creates a basic one asynchronously, and hands it to the GL
 * view controller for color picking. Switching between normal and pro mode drops that filter and
 * builds one of the other type. A shared slider and switch edit whichever parameter the view
 * model's current index selects, writing string values straight into the effect's params and
 * notifying the listener after every change. Dismissing reports whether the post button closed it.
 */
package com.brareto.wallpaper.ui.dialog

import android.widget.SeekBar
import androidx.fragment.app.viewModels
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgSelectMattingColorBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.glview.GlViewController

class SelectMattingColorDialog(private val layer: EffectsLayerImpl, private val glViewController: GlViewController) :
    BaseHeightDialog<WallpaperDlgSelectMattingColorBinding>() {

    override fun getLayoutId() = R.layout.wallpaper_dlg_select_matting_color

    private val viewModel: MattingColorViewModel by viewModels()
    /**
     * Null until initEffect assigns it, which may happen later in a creation callback. Every
     * handler reaches it through safe calls, so edits made before then change nothing but still
     * notify the listener.
     */
    var effect: DynamicParameterEffect? = null
    var listener: OnConfigListener? = null

    /**
     * Starts false and only the post button sets it true, so a dismissal that never went through
     * post reports false.
     */
    private var clickPost = false

    override fun bindView() {
        super.bindView()
        binding.lifecycleOwner = this
        initEffect()
        binding.cancel.onClick {
            clickPost = false
            dismiss()
        }
        binding.post.onClick {
            clickPost = true
            dismiss()
        }
        binding.modeNormal.onClick {
            // Acts only when leaving the other mode, so tapping the active mode does not rebuild
            // the filter. Resetting the index to -1 deselects every parameter, so slider and
            // switch writes match no branch until a button is pressed again.
            if (viewModel.mode.value == 1) {
                viewModel.curIndex.set(-1)
                viewModel.mode.value = 0
                resetEffect()
            }
        }
        binding.modePro.onClick {
            if (viewModel.mode.value == 0) {
                viewModel.curIndex.set(-1)
                viewModel.mode.value = 1
                resetEffect()
            }
        }
        binding.btnThreshold.onClick {
            viewModel.curIndex.set(0)
            // Matches whichever of the two names the current effect carries, falling back to 0.1
            // when the param is missing or not numeric. For example, "0.35" gives slider position
            // 35.
            val progress =
                effect?.params?.firstOrNull { it.name == "threshold" || it.name == "sharpening" }?.value?.toFloatOrNull()
                    ?: 0.1f

            // When the position actually changes, the SeekBar fires onProgressChanged, which
            // writes the value back truncated to whole hundredths (0.357 becomes "0.35") and
            // notifies the listener.
            binding.sb.progress = (progress * 100).toInt()
            binding.tvProgress.text = (progress * 100).toInt().toString()
        }
        binding.btnFeather.onClick {
            viewModel.curIndex.set(1)
            // The default of 0.05 maps to slider position 6, since 0.05 / 0.75 * 100 is about 6.67
            // and is truncated.
            val progress =
                effect?.params?.firstOrNull { it.name == "feather" || it.name == "maskFeathering" }?.value?.toFloatOrNull()
                    ?: 0.05f

            // the feather value spans 0..0.75 over the full slider range
            binding.sb.progress = ((progress / 0.75f) * 100).toInt()
            binding.tvProgress.text = ((progress / 0.75f) * 100).toInt().toString()
        }
        binding.btnDefringe.onClick {
            viewModel.curIndex.set(2)
            val progress = effect?.params?.firstOrNull { it.name == "defringe" }?.value?.toFloatOrNull() ?: 0f
            // The switch is on only when the value parses to exactly 1. Changing its state here
            // fires the switch listener below.
            binding.switchValue.isChecked = progress == 1f
        }
        binding.btnInvert.onClick {
            viewModel.curIndex.set(3)
            val progress = effect?.params?.firstOrNull { it.name == "invert" }?.value?.toFloatOrNull() ?: 0f
            binding.switchValue.isChecked = progress == 1f
        }
        binding.btnColorTrim.onClick {
            viewModel.curIndex.set(4)
            val progress = effect?.params?.firstOrNull { it.name == "colorCutoff" }?.value?.toFloatOrNull() ?: 0.1f
            binding.sb.progress = (progress * 100).toInt()
            binding.tvProgress.text = (progress * 100).toInt().toString()
        }
        binding.btnColorBlur.onClick {
            viewModel.curIndex.set(5)
            val progress =
                effect?.params?.firstOrNull { it.name == "colorFeathering" }?.value?.toFloatOrNull() ?: 0.1f
            binding.sb.progress = (progress * 100).toInt()
            binding.tvProgress.text = (progress * 100).toInt().toString()
        }
        binding.btnColorStrength.onClick {
            viewModel.curIndex.set(6)
            val progress =
                effect?.params?.firstOrNull { it.name == "despill" }?.value?.toFloatOrNull() ?: 0.1f
            binding.sb.progress = (progress * 100).toInt()
            binding.tvProgress.text = (progress * 100).toInt().toString()
        }
        binding.btnDefog.onClick {
            viewModel.curIndex.set(7)
            val progress =
                effect?.params?.firstOrNull { it.name == "despillLuminanceAdd" }?.value?.toFloatOrNull() ?: 0.1f
            binding.sb.progress = (progress * 100).toInt()
            binding.tvProgress.text = (progress * 100).toInt().toString()
        }
        binding.sb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Indices 2 and 3, which are switch-driven, and -1 fall through. They only update
                // the label and notify the listener.
                when (viewModel.curIndex.get()) {
                    0 -> {
                        effect?.params?.firstOrNull { it.name == "threshold" || it.name == "sharpening" }?.value =
                            (progress / 100.0f).toString()
                    }
                    1 -> {
                        effect?.params?.firstOrNull { it.name == "feather" || it.name == "maskFeathering" }?.value =
                            ((progress / 100.0f) * 0.75).toString()
                    }
                    4 -> {
                        effect?.params?.firstOrNull { it.name == "colorCutoff" }?.value = (progress / 100.0f).toString()
                    }
                    5 -> {
                        effect?.params?.firstOrNull { it.name == "colorFeathering" }?.value =
                            (progress / 100.0f).toString()
                    }
                    6 -> {
                        effect?.params?.firstOrNull { it.name == "despill" }?.value = (progress / 100.0f).toString()
                    }
                    7 -> {
                        effect?.params?.firstOrNull { it.name == "despillLuminanceAdd" }?.value =
                            (progress / 100.0f).toString()
                    }
                }
                // Shows the raw slider position, not the stored value, so for feather the label
                // reads 40 while about 0.3 is stored.
                binding.tvProgress.text = progress.toString()
                listener?.onParamsChanged()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })
        binding.switchValue.setOnCheckedChangeListener { buttonView, isChecked ->
            val curIndex = viewModel.curIndex.get()
            // Only indices 2 and 3 map to a param. For any other selection nothing is written, yet
            // the listener is still notified.
            val key = when (curIndex) {
                2 -> {
                    "defringe"
                }
                3 -> {
                    "invert"
                }
                else -> {
                    null
                }
            }
            if (key != null) {
                effect?.params?.firstOrNull { it.name == key }?.value = if (isChecked) "1" else "0"
            }
            listener?.onParamsChanged()
        }
        binding.model = viewModel
    }

    /**
     * Runs once during bindView. On either path the mode is set to match the effect type, and the
     * effect is passed to openColorPick.
     */
    private fun initEffect() {
        val filter = layer.getColorFilter()
        if (filter == null) {
            // The loading indicator stays up until the creation callback clears it.
            setLoadingDialog(true, "")
            layer.createColorFilter(EffectType.REMOVE_COLOR.id) {
                viewModel.mode.value = 0
                effect = it
                glViewController.openColorPick(it)
                setLoadingDialog(false, "")
            }
        } else {
            effect = filter
            when (filter.effectType) {
                EffectType.REMOVE_COLOR.id -> {
                    viewModel.mode.value = 0
                }
                EffectType.REMOVE_COLOR_PRO.id -> {
                    viewModel.mode.value = 1
                }
                else -> {
                    // An unrecognized effect type only shows a short toast. The effect is still
                    // kept, passed to color picking, and the mode is left unchanged.
                    ToastUtils.showShort("特效异常！")
                }
            }
            glViewController.openColorPick(filter)
        }
    }

    /**
     * Removes the current filter before creating a new one of the type for the current mode.
     * Values edited on the old effect are not carried over.
     */
    private fun resetEffect() {
        layer.removeColorFilter()
        val id = when (viewModel.mode.value) {
            0 -> {
                EffectType.REMOVE_COLOR.id
            }
            1 -> {
                EffectType.REMOVE_COLOR_PRO.id
            }
            else -> {
                // Any mode value other than 0 or 1, including null, falls back to the basic type.
                EffectType.REMOVE_COLOR.id
            }
        }
        setLoadingDialog(true, "")
        layer.createColorFilter(id) {
            effect = it
            glViewController.openColorPick(it)
            setLoadingDialog(false, "")
        }

    }

    /**
     * The listener hears the result only after the dialog has been dismissed.
     */
    override fun dismiss() {
        super.dismiss()
        listener?.onClickPost(clickPost)
    }

    /**
     * onParamsChanged follows every slider or switch change, while onClickPost fires once per
     * dismissal with the post flag.
     */
    interface OnConfigListener {
        fun onParamsChanged()
        fun onClickPost(post: Boolean)
    }
}
