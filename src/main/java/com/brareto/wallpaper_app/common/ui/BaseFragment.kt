/*
 * Fragments hand the loading dialog to their host activity; a host that is not a BaseActivity
 * drops the request silently.
 */
package com.brareto.wallpaper_app.common.ui

import androidx.databinding.ViewDataBinding
import com.brareto.architecture.base.LibFragment

abstract class BaseFragment<B : ViewDataBinding> : LibFragment<B>() {

    override fun setLoadingDialog(show: Boolean, msg: String) {
        (activity as? BaseActivity<*>)?.setLoadingDialog(show, msg)
    }
}
