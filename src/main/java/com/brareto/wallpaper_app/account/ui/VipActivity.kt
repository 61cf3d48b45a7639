/*
 * Shows the VIP purchase screen: the layout is bound to VipViewModel, and the product list is
 * rendered by VipAdapter, which shares the view model's vipBeans list. initView records a stats
 * event tagged with `from` and wires taps to paying, the user agreement and privacy policy web
 * pages, and a preferential input screen whose result can refresh the VIP info. initData requests
 * the product items and loads the privilege image from the app init config. The adapter is created
 * lazily, so it first reads vipViewModel.vipBeans when initView assigns it.
 */
package com.brareto.wallpaper_app.account.ui

import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.stringArg
import com.brareto.architecture.extens.toActivityWaitResult
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.stats.Stats
import com.brareto.wallpaper_app.account.R
import com.brareto.wallpaper_app.account.databinding.AccountActivityVipBinding
import com.brareto.wallpaper_app.account.vm.VipViewModel
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.provider.webview.WebProvider
import com.brareto.wallpaper_app.common.stats.HomeStats
import com.brareto.wallpaper_app.common.ui.BaseActivity

class VipActivity : BaseActivity<AccountActivityVipBinding>() {
    /**
     * Left public because VipAdapter reads vipBeans and writes selectItem through the activity.
     */
    val vipViewModel by viewModels<VipViewModel>()
    private val webProvider by ModuleProviderLazy(WebProvider::class.java)
    /**
     * Entry source delegated to stringArg; it is forwarded to the stats event, to pay and to the
     * preferential screen, so each step is attributed to the same origin.
     */
    private val from by stringArg()
    private val vipAdapter by lazy {
        VipAdapter(
            this,
            R.layout.account_item_vip,
            vipViewModel.vipBeans
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.account_activity_vip
    }

    override fun initView() {
        attachBaseVMEvent(vipViewModel)
        Stats.create(HomeStats::class.java).toVipPageByEnter(from)
        binding.model = vipViewModel
        binding.rvVip.adapter = vipAdapter
        binding.ivClose.setOnClickListener { finish() }
        binding.tvPay.setOnClickListener { vipViewModel.pay(this, from) }
        binding.tvUser.setOnClickListener {
            webProvider.toWebPage(
                "http://wallpaper.example/wallpaper/UserAgreement.html",
                "用户协议"
            )
        }
        binding.tvPp.setOnClickListener {
            webProvider.toWebPage(
                "http://wallpaper.example/wallpaper/PrivacyPolicy.html",
                "隐私政策"
            )
        }
        binding.tvPreferential.onClick {
            // The coroutine is bound to the activity lifecycle and suspends in
            // toActivityWaitResult until the preferential screen returns.
            lifecycleScope.launchWhenCreated {
                val result = toActivityWaitResult(
                    PreferentialInputActivity::class.java, null, bundleOf(
                        "from" to from
                    )
                )
                // Only result code 1 triggers a refresh; any other code, including a plain back
                // press, leaves the shown info as it was.
                if (result.resultCode == 1) {
                    vipViewModel.refreshInfo()
                }
            }
        }
    }

    override fun initData() {
        vipViewModel.getVipItem()
        // appInitConfig may be null, in which case a null model is handed to Glide.
        val vipPrivilege = CommonKVOwner.appInitConfig?.vipPrivilege
        Glide.with(this).load(vipPrivilege).into(binding.ivDesc)
    }
}
