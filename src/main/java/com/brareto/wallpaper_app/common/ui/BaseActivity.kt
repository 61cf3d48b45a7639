/*
 * Base activity for data-bound screens. It switches the status bar to light mode before the parent
 * onCreate runs, and implements the loading-dialog hook with one lazily created
 * LoadingDialogHolder.
 */
package com.brareto.wallpaper_app.common.ui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.brareto.architecture.base.LibActivity
import com.brareto.ui.dialog.LoadingDialogHolder
import com.brareto.utils_standard.util.BarUtils

abstract class BaseActivity<B : ViewDataBinding> : LibActivity<B>() {

    /**
     * Created on first use, so a screen that never toggles loading never builds it.
     */
    private val loadDialog by lazy { LoadingDialogHolder(this, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 设置状态栏文字颜色为深色
        BarUtils.setStatusBarLightMode(this, true)

        super.onCreate(savedInstanceState)
    }

    /**
     * An empty message calls the overload without text; both branches pass false as the first
     * argument.
     */
    override fun setLoadingDialog(show: Boolean, msg: String) {
        if (show) {
            if (msg.isEmpty()) {
                loadDialog.showProgressDialog(false)
            } else {
                loadDialog.showProgressDialog(false, msg)
            }
        } else {
            loadDialog.dismissProgressDialog()
        }
    }
}
