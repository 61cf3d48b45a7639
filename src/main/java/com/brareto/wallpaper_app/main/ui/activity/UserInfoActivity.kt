/*
 * Edit-profile page that binds UserInfoViewModel to the layout, sets the title bar text, and
 * closes itself when the title bar's left button is tapped.
 */
package com.brareto.wallpaper_app.main.ui.activity

import androidx.activity.viewModels
import com.brareto.architecture.extens.onClick
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.databinding.MainActivityUserBinding
import com.brareto.wallpaper_app.main.vm.UserInfoViewModel

class UserInfoActivity : BaseActivity<MainActivityUserBinding>() {

    private val viewModel: UserInfoViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.main_activity_user
    }

    override fun initView() {
        // Base view-model events are attached before the model is bound to the layout.
        attachBaseVMEvent(viewModel)
        binding.model = viewModel

        val info = TitleBarInfo("编辑资料")
        binding.titlebar.setInfo(info)
        binding.titlebar.headerButtonLeft.onClick {
                finish()
            }
    }

    override fun initData() {
    }
}
