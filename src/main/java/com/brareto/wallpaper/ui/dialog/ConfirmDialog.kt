/*
 * Shows a confirmation dialog fragment with a title, content text, up to two buttons and an
 * optional extra view slot. The setters return the same instance so they can be chained, and they
 * only store values; initView copies them into the binding once, so they must be set before the
 * view is built. A click runs the caller's action, empties the extra layer and dismisses with
 * state loss allowed. onExitLayoutCreate lets the caller reach the extra layer once the extra view
 * has been added.
 */
package com.brareto.wallpaper.ui.dialog

import android.view.View
import android.view.ViewGroup
import com.brareto.architecture.base.LibDialogFragment
import com.brareto.architecture.extens.onClick
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgConfirmBinding

/***
 *
 * 确认弹窗
 *
 */
class ConfirmDialog : LibDialogFragment<WallpaperDlgConfirmBinding>() {

    private var title: String? = null
    private var content: String? = null
    private var leftStr: String? = null
    private var leftClick: (() -> Unit)? = null
    private var rightStr: String? = null
    private var rightClick: (() -> Unit)? = null
    private var extView: View? = null

    override fun getLayoutId(): Int = R.layout.wallpaper_dlg_confirm

    override fun initView() {
        binding.titleStr = title
        binding.contentStr = content
        binding.leftBtnStr = leftStr
        binding.rightBtnStr = rightStr
        binding.tvLeftBtn.apply {
            // Without a click handler the button is gone, so a dialog built with neither setter
            // has no buttons.
            visibility = if (leftClick != null) View.VISIBLE else View.GONE
            onClick {
                leftClick?.invoke()
            }
        }
        binding.tvRightBtn.apply {
            visibility = if (rightClick != null) View.VISIBLE else View.GONE
            onClick {
                rightClick?.invoke()
            }
        }
        binding.extLayer.apply {
            // addView throws if the view already has a parent, for example when the same view is
            // reused before the layer was cleared; the layer is already visible by then and the
            // failure is only logged.
            extView?.let { v ->
                runCatching {
                    visibility = View.VISIBLE
                    addView(v)
                }.onFailure {
                    LogUtils.w("extView 添加失败:${it.message}")
                }
            }
        }
        // The hook runs after the extra view is added, and also when none was set, receiving an
        // empty layer.
        call(binding.extLayer)
    }

    private var call: (ViewGroup) -> Unit = {}

    fun setTitle(title: String) = apply {
        this.title = title
    }

    fun setContent(content: String) = apply {
        this.content = content
    }

    fun setLeftClick(text: String, call: () -> Unit) = apply {
        leftStr = text
        // The wrapper reads binding only when tapped, so this setter can be called before the view
        // exists.
        leftClick = {
            call()
            binding.extLayer.removeAllViews()
            dismissAllowingStateLoss()
        }
    }

    fun setRightClick(text: String, call: () -> Unit) = apply {
        rightStr = text
        rightClick = {
            call()
            binding.extLayer.removeAllViews()
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {

    }

    override fun dismiss() {
        binding.extLayer.removeAllViews()
        super.dismiss()
    }

    fun setExtView(v: View?) = apply {
        extView = v
    }

    fun onExitLayoutCreate(call: (vg: ViewGroup) -> Unit) = apply {
        this.call = call
    }

    fun clearExtView() {
        extView = null
        // Any exception from the binding access is swallowed, while extView is cleared regardless,
        // so a later initView adds no extra view.
        runCatching {
            binding.extLayer.removeAllViews()
            binding.extLayer.visibility = View.GONE
        }
    }
}
