/*
 * Gives every dialog fragment subclass the shared MSDialogStyle theme through getStyle.
 */
package com.brareto.wallpaper_app.common.ui

import androidx.databinding.ViewDataBinding
import com.brareto.architecture.base.LibDialogFragment
import com.brareto.wallpaper_app.common.R

abstract class BaseDialogFragment<B : ViewDataBinding> : LibDialogFragment<B>() {

    override fun getStyle(): Int = R.style.MSDialogStyle
}
