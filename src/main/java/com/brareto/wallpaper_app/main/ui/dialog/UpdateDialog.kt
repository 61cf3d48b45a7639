/*
 * Shows an update notice built from the AppInitConfig stored in CommonKVOwner and bound to the
 * layout through data binding. With no stored config, the dialog dismisses itself and logs an
 * error before any view is wired. The post button opens the app market, and the close icon appears
 * only when the dialog is cancelable.
 */
package com.brareto.wallpaper_app.main.ui.dialog

import android.text.TextUtils
import android.view.View
import com.brareto.utils_standard.util.LogUtils
import com.brareto.architecture.extens.onClick
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.provider.main.AppInitConfig
import com.brareto.wallpaper_app.common.ui.BaseDialogFragment
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.databinding.MainDialogUpdateBinding
import com.brareto.wallpaper_app.main.vm.SettingViewModel

class UpdateDialog : BaseDialogFragment<MainDialogUpdateBinding>() {

    var appInitConfig: AppInitConfig? = null

    override fun getLayoutId() = R.layout.main_dialog_update

    override fun initView() {
        appInitConfig = CommonKVOwner.appInitConfig

        if (appInitConfig == null) {
            dismiss()
            LogUtils.e("miss appInitConfig!!")
            return
        }

        // An empty or null description is replaced with a fallback text in the object held by
        // appInitConfig before it is bound.
        appInitConfig?.apply {
            if (TextUtils.isEmpty(desc)) {
                desc = "无更新说明"
            }
        }
        binding.config = appInitConfig

        binding.tvPost.onClick {
            SettingViewModel().toAppMarket()
        }

        // A non-cancelable update hides the close icon.
        binding.imClose.visibility = if (!isCancelable) View.GONE else View.VISIBLE

        binding.imClose.onClick {
            dismiss()
        }

    }

    override fun initData() {
    }
}
