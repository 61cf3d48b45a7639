/*
 * Shows the bean passed in by the input screen and submits payment through PreferentialViewModel.
 * After postPay calls back, it returns result code 1 and closes. If no bean arrived, it shows an
 * invalid-code toast and closes at once.
 */
package com.brareto.wallpaper_app.account.ui

import androidx.activity.viewModels
import com.brareto.architecture.extens.parcelableArg
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.extens.stringArg
import com.brareto.wallpaper_app.account.R
import com.brareto.wallpaper_app.account.bean.PreferentialBean
import com.brareto.wallpaper_app.account.databinding.AccountActivityPreferentialPayBinding
import com.brareto.wallpaper_app.account.vm.PreferentialViewModel
import com.brareto.wallpaper_app.common.tools.MyToast
import com.brareto.wallpaper_app.common.ui.BaseActivity

class PreferentialPayActivity : BaseActivity<AccountActivityPreferentialPayBinding>() {

    val bean by parcelableArg<PreferentialBean>()

    val from by stringArg()

    private val viewModel: PreferentialViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.account_activity_preferential_pay
    }

    override fun initData() {
        viewModel.initData()
    }

    override fun initView() {
        // Copying the delegated property into a local lets the null check smart-cast it.
        val bean = bean
        if (bean != null) {
            binding.model = viewModel
            // Puts the received bean into the view model's bean holder so the bound views can show
            // it.
            viewModel.bean.value = bean
            binding.run {
                ivBack.onClick {
                    finish()
                }
                tvPost.onClick {
                    // The from tag goes on to postPay; result 1 set here is what
                    // PreferentialInputActivity forwards before both screens close.
                    viewModel.postPay(this@PreferentialPayActivity,from){
                        setResult(1)
                        finish()
                    }
                }
            }
        } else {
            MyToast.showToast("优惠码无效")
            finish()
        }
    }
}
