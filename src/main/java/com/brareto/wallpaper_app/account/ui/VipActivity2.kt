/*
 * Shows the membership purchase page, with a product list and a horizontally drifting banner
 * strip; each is backed by a list in VipViewModel, through an adapter that reads the view model
 * back from this activity. initView wires the bindings, the link buttons and the pay button, which
 * only calls pay once the agreement flag is true; tapping a product with a different pay type
 * clears that flag. initData requests banners and products, and the banner callback starts the
 * drift loop. onResume and onPause gate that loop through scrollEnable, and the scroll listener
 * pauses it during drags.
 */
package com.brareto.wallpaper_app.account.ui

import android.graphics.Color
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.stringArg
import com.brareto.architecture.extens.toActivityWaitResult
import com.brareto.architecture.extens.useStatusBarHeight
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.stats.Stats
import com.brareto.utils_standard.util.BarUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.architecture.extens.getDp
import com.brareto.wallpaper_app.account.R
import com.brareto.wallpaper_app.account.databinding.AccountActivityVip2Binding
import com.brareto.wallpaper_app.account.vm.VipViewModel
import com.brareto.wallpaper_app.common.provider.webview.WebProvider
import com.brareto.wallpaper_app.common.stats.HomeStats
import com.brareto.wallpaper_app.common.ui.BaseActivity
import kotlinx.coroutines.delay

class VipActivity2 : BaseActivity<AccountActivityVip2Binding>() {
    internal val vipViewModel: VipViewModel by viewModels()

    private val webProvider by ModuleProviderLazy(WebProvider::class.java)

    internal val from by stringArg()

    /**
     * Set by the scroll listener while the user drags; the auto-scroll loop skips its step while
     * this is true.
     */
    private var isDragging = false

    /**
     * True only between onResume and onPause, so the auto-scroll loop idles while the page is not
     * in the foreground.
     */
    private var scrollEnable = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Jump back to the start once the banner reaches its end
            if (!recyclerView.canScrollHorizontally(1)) {
                recyclerView.scrollToPosition(0)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // SCROLL_STATE_SETTLING matches neither branch, so after a fling isDragging stays true
            // until the strip comes to rest.
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> isDragging = false
                RecyclerView.SCROLL_STATE_DRAGGING -> isDragging = true
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.account_activity_vip2


    override fun initView() {
        attachBaseVMEvent(vipViewModel)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        binding.heightView.useStatusBarHeight()
        // A null from argument is reported as an empty string.
        Stats.create(HomeStats::class.java).toVipPageByEnter(from ?: "")
        binding.model = vipViewModel
        binding.rvVip.adapter = vipAdapter
        binding.bannerRV.adapter = bannerAdapter
        vipViewModel.initBanner()
        binding.ivClose.onClick { finish() }
        // Reset the agreement checkbox whenever the pay type changes
        vipViewModel.selectItem.observe(this) {
            if (it.pay_type != vipViewModel.lastPayType) {
                vipViewModel.lastPayType = it.pay_type ?: ""
                vipViewModel.selectAgree.value = false
            }
        }
        binding.tvPay.onClick {
            // A null agreement value counts as not agreed, so pay only runs once selectAgree is
            // explicitly true.
            if (vipViewModel.selectAgree.value != true) {
                val selectItem = vipViewModel.selectItem.value
                // Pay type "1" gets the prompt naming both agreements; any other or null type gets
                // the user agreement prompt only.
                if (selectItem?.pay_type == "1") {
                    ToastUtils.showShort("请阅读并同意《用户协议》及《自动续费协议》")
                } else {
                    ToastUtils.showShort("请阅读并同意《用户协议》")
                }
            } else {
                vipViewModel.pay(this@VipActivity2, from)
            }
        }
        binding.tvSubTip.onClick {
            webProvider.toWebPage("http://agreement.example/wallpaper/UserAgreement.html", "用户协议")
        }
        binding.tvSubTip2.onClick {
            webProvider.toWebPage(
                "http://renewal.example/AutomaticRenewalServiceAgreement.html",
                "自动续费协议"
            )
        }
        binding.tvUser.onClick {
            webProvider.toWebPage("http://agreement.example/wallpaper/UserAgreement.html", "用户协议")
        }
        binding.tvPp.onClick {
            webProvider.toWebPage("http://agreement.example/wallpaper/PrivacyPolicy.html", "隐私政策")
        }
        binding.tvAuto.onClick {
            webProvider.toWebPage(
                "http://renewal.example/AutomaticRenewalServiceAgreement.html",
                "自动续费协议"
            )
        }
        binding.tvPreferential.onClick {
            lifecycleScope.launchWhenCreated {
                // Suspends until PreferentialInputActivity returns, and passes the same from value
                // on to it.
                val activityResultModel = toActivityWaitResult(
                    PreferentialInputActivity::class.java,
                    null,
                    bundleOf(
                        "from" to from
                    )
                )
                // Result code 1 is the only one that reloads the account info; any other result
                // leaves the page as it is.
                if (activityResultModel.resultCode == 1) {
                    vipViewModel.refreshInfo()
                }
            }
        }
        binding.bannerRV.addOnScrollListener(scrollListener)
    }

    // Scrolls the banner continuously while the page is resumed and not being dragged
    private fun startAutoScroll() {
        lifecycleScope.launchWhenCreated {
            delay(100)
            // Makes an animated initial jump of five 76 dp steps before the steady drift starts.
            binding.bannerRV.smoothScrollBy(getDp(76) * 5, 0)
            delay(100)
            while (true) {
                if (!isDragging && scrollEnable) {
                    binding.bannerRV.scrollBy(2, 0)
                }
                // Two pixels per 16 ms frame is about 125 pixels per second; the loop ends only
                // when lifecycleScope is cancelled at destroy.
                delay(16)
            }
        }
    }

    /**
     * Created on first access in initView; its init block reads vipViewModel from this activity.
     */
    private val vipAdapter by lazy { VipAdapter(this, R.layout.account_item_vip2, vipViewModel.vipBeans) }

    private val bannerAdapter by lazy {
        BannerAdapter(
            this,
            R.layout.account_item_privilege,
            vipViewModel.banners
        )
    }

    override fun initData() {
        // Auto-scroll starts only from this callback, so the strip does not move before getBanner
        // invokes it.
        vipViewModel.getBanner {
            startAutoScroll()
        }
        vipViewModel.getVipItem()
    }

    override fun onResume() {
        scrollEnable = true
        super.onResume()
    }

    override fun onPause() {
        scrollEnable = false
        super.onPause()
    }

    override fun onDestroy() {
        binding.bannerRV.removeOnScrollListener(scrollListener)
        super.onDestroy()
    }
}
