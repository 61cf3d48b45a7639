/*
 * Short-toast helper; @JvmStatic makes it a static Java method.
 */
package com.brareto.wallpaper_app.common.tools

import com.brareto.utils_standard.util.ToastUtils

object MyToast {


    @JvmStatic
    fun showToast(msg:String) {
        ToastUtils.showShort(msg)
    }
}
