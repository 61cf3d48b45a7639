/*
 * Shows the membership purchase screen: it binds VipViewModel to the layout, fills the product
 * list through VipAdapter, and routes taps to payment, agreement web pages or a code-input page.
 * initView wires the views and asks the view model for banners, and initData asks it for products.
 * The adapter reads vipBeans from the same view model, so loaded items reach the list without the
 * activity passing them along. The from argument goes to the entry stat, the payment call and the
 * code-input page.
 */
package com.brareto.wallpaper_app.account.ui

import android.os.Build
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.stringArg
import com.brareto.architecture.extens.toActivityWaitResult
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.stats.Stats
import com.brareto.utils_standard.util.BarUtils
import com.brareto.wallpaper_app.account.R
import com.brareto.wallpaper_app.account.databinding.AccountActivityVip3Binding
import com.brareto.wallpaper_app.account.vm.VipViewModel
import com.brareto.wallpaper_app.common.provider.webview.WebProvider
import com.brareto.wallpaper_app.common.stats.HomeStats
import com.brareto.wallpaper_app.common.ui.BaseActivity

class VipActivity3 : BaseActivity<AccountActivityVip3Binding>() {
    override fun getLayoutId() = R.layout.account_activity_vip3

    internal val vipViewModel by viewModels<VipViewModel>()

    private val webProvider by ModuleProviderLazy(WebProvider::class.java)
    internal val from by stringArg()

    private val vipAdapter by lazy {
        VipAdapter(this, R.layout.account_item_vip, vipViewModel.vipBeans)
    }

    override fun initView() {
        // A color of 0 is fully transparent, which lets the layout draw behind the status bar.
        BarUtils.setStatusBarColor(this, 0)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The window blur call exists only from API 31 on, hence the version check.
            window.setBackgroundBlurRadius(100)
        }

        // The spacer takes the status bar's height so content below it is not hidden under the now
        // transparent bar.
        binding.heightView.updateLayoutParams<ViewGroup.LayoutParams> {
            height = BarUtils.getStatusBarHeight()
        }

        attachBaseVMEvent(vipViewModel)

        Stats.create(HomeStats::class.java).toVipPageByEnter(from)

        binding.model = vipViewModel

        binding.rvVip.adapter = vipAdapter
        vipViewModel.initBanner()
        binding.ivClose.onClick {
            finish()
        }
        binding.tvPay.onClick {
            vipViewModel.pay(this@VipActivity3, from)
        }

        binding.tvUser.onClick {
            webProvider.toWebPage("http://docs.example/wallpaper/UserAgreement.html", "用户协议")
        }

        binding.tvPp.onClick {
            webProvider.toWebPage("http://docs.example/wallpaper/PrivacyPolicy.html", "隐私政策")
        }

        binding.tvAuto.onClick {
            webProvider.toWebPage(
                "http://www.renewal.example/AutomaticRenewalServiceAgreement.html",
                "自动续费协议"
            )
        }

        binding.tvPreferential.onClick {
            // The coroutine follows the activity lifecycle, so the click handler can wait for the
            // input page's result without blocking.
            lifecycleScope.launchWhenCreated {
                val result = toActivityWaitResult(PreferentialInputActivity::class.java, null,
                    bundleOf("from" to from)
                )
                // the input page reports a redeemed code with result code 1
                if (result.resultCode == 1) {
                    vipViewModel.refreshInfo()
                }
            }
        }
    }

    /**
     * Product loading starts here, and its results land in vipBeans, the list the adapter was
     * built on.
     */
    override fun initData() {
        vipViewModel.getVipItem()
    }
}
