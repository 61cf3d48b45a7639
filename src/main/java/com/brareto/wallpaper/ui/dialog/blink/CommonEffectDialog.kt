/*
 * A dialog that edits the parameters of a mask animation effect and passes each change to a
 * listener. bindView wires the buttons and seek bars, then builds one row per effect parameter in
 * effectParamsLl and keeps each row's ParamXy holder in paramXys. Row edits go through
 * paramChange, which writes the new value into the effect and notifies the listener. Closing
 * reports onPost or onCancel depending on clickPost. Every callback is skipped while listener is
 * null, so setListener must be called first.
 */
package com.brareto.wallpaper.ui.dialog.blink

import android.graphics.PointF
import android.view.View
import androidx.fragment.app.viewModels
import com.brareto.wallpaper.R
import com.brareto.wallpaper.base.EventObserver
import com.brareto.wallpaper.databinding.WallpaperDlgCommonConfigBinding
import com.brareto.wallpaper.extens.ParamXy
import com.brareto.wallpaper.extens.addEffectParam
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.extens.setDefault
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.inter.impl.WallpaperMaskAnimEffectImpl
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.weight.SeekValueView
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CommonEffectDialog(
    private val animEffect: WallpaperMaskAnimEffectImpl,
    private val layer: EffectsLayerImpl
) : BaseHeightDialog<WallpaperDlgCommonConfigBinding>() {
    val viewModel: BlinkViewModel by viewModels()
    /**
     * Starts true, so a dismiss() call that does not come from the cancel button reports onPost.
     */
    private var clickPost = true
    private var needOpenMask = true
    private val paramXys: java.util.ArrayList<ParamXy> = java.util.ArrayList()
    private var listener: OnConfigListener? = null
    override fun getLayoutId(): Int = R.layout.wallpaper_dlg_common_config

    override fun bindView() {
        super.bindView()
        // A Boolean payload shows or hides the loader. A non-empty String shows it with that text,
        // and an empty String hides it. Other payload types are ignored.
        viewModel.loadingEvent.observe(this, EventObserver {
            if (it is Boolean) {
                if (it) setLoadingDialog(true)
                else setLoadingDialog(false)
            } else if (it is String) {
                if (it.isNotEmpty()) setLoadingDialog(true, it)
                else setLoadingDialog(false)
            }
        })
        binding.cancel.onClick {
            clickPost = false
            dismiss()
        }
        binding.post.onClick {
            clickPost = true
            dismiss()
        }
        binding.reset.onClick {
            reset()
        }
        binding.animName.text = animEffect.effectName
        // The parameter rows are built 300 ms later on an IO scheduler rather than inline.
        Schedulers.io().scheduleDirect({ addParams() }, 300, TimeUnit.MILLISECONDS)
        binding.guide.visibility = View.GONE
        binding.btnFindEyes.visibility = View.GONE
        binding.btnFindEyes.onClick {
            activity?.let {
                viewModel.getEyesPoints(it, layer) {
                    listener?.onEyeFind(it)
                }
            }
        }
        binding.sizeSeek.setListener { _, cur, _ ->
            listener?.onPointSizeChanged(cur)
        }
        binding.eyeSizeSeek.setListener(
        object : SeekValueView.OnProgessListener {
            override fun scrollTo(view: SeekValueView?, curCenterValue: Float, addValue: Float) {
                // The bar is set back to 50 when the scroll status changes, so each drag reports a
                // factor around 1. For example, addValue 25 gives 1.5 and -25 gives 0.5.
                listener?.onEyeSizeChanged(1 + addValue / 50f)
            }

            override fun scrollStatus(status: Int) {
                binding.eyeSizeSeek.setProgressValue(50f)
            }
        })
    }


    private fun reset() {
        binding.effectParamsLl.removeAllViews()
        // Each parameter is set back to its default, taking needOpenMask into account, before the
        // rows are rebuilt after the same delay.
        animEffect.getEffectParams { paramList ->
            paramList.forEach {
                it.setDefault(needOpenMask, false)
            }
        }
        Schedulers.io().scheduleDirect({ addParams() }, 300, TimeUnit.MILLISECONDS)
    }

    override fun dismiss() {
        if (clickPost) listener?.onPost()
        else listener?.onCancel()
        super.dismiss()
    }

    /**
     *刷新数据
     */
    fun refreshParam() {
        // Copies each parameter's current value into its row's value holder, so the rows show
        // changes made outside the dialog. Holders with no param are skipped.
        paramXys.forEach { paramXy ->
            paramXy.param?.let {
                paramXy.value.set(it.value)
            }
        }
    }

    private fun addParams() {
        // Cleared first because reset rebuilds the rows, which would otherwise add duplicate
        // holders.
        paramXys.clear()
        binding.effectParamsLl.addEffectParam<androidx.databinding.ViewDataBinding>(animEffect, null, null, needOpenMask,
            ::paramChange) {
            paramXys.add(it)
        }
    }

    private fun paramChange(name: String, value: String) {
        // Unknown names, or an effect with no params, change nothing and send no notification.
        val targetParam = animEffect.effect.params?.find { it.name == name }
        if (targetParam != null) {
            targetParam.value = value
            listener?.onParamChanged(name, value)
        }
    }

    /**
     * 配置监听
     */
    interface OnConfigListener {
        fun onCancel()

        fun onParamChanged(name: String, value: String)
        fun onEyeFind(points: java.util.ArrayList<PointF>)
        fun onPost()
        fun onPointSizeChanged(size: Float)
        fun onEyeSizeChanged(size: Float)
    }

    fun setListener(listener: OnConfigListener) {
        this.listener = listener
    }
}
