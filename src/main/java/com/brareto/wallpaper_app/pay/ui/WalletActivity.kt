/*
 * Shows a wallet screen that loads wallet info and a coin product list, lets the user pick a
 * product from a two-column grid, and pays for it through a CoinPayProvider taken from
 * ProviderManager. The selection passes through coinRechargeViewModel.curProduct: tapping a grid
 * item sets it, and the pay button reads it. After the recharge call returns, wallet info is
 * reloaded. Tapping the header also reloads it, at most once every two seconds.
 */
package com.brareto.wallpaper_app.pay.ui

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.base.application as libApplication
import com.brareto.architecture.extens.bindList
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.extens.toActivity
import com.brareto.wallpaper_app.common.provider.pay.CoinPayProvider
import com.brareto.wallpaper_app.common.provider.pay.CoinProductListBean
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo
import com.brareto.wallpaper_app.pay.R
import com.brareto.wallpaper_app.pay.databinding.PayActivityWalletBinding
import com.brareto.wallpaper_app.pay.databinding.PayItemCoinProductBinding
import com.brareto.wallpaper_app.pay.vm.CoinRechargeViewModel
import com.brareto.wallpaper_app.pay.vm.WalletViewModel
import kotlinx.coroutines.launch

class WalletActivity : BaseActivity<PayActivityWalletBinding>() {

    /**
     * Time of the last refresh started from the header. Because it starts at 0, the first tap
     * always passes the two-second check.
     */
    private var lastDrivingRefreshMs = 0L
    val viewModel = WalletViewModel()
    val coinRechargeViewModel = CoinRechargeViewModel()

    override fun getLayoutId(): Int = R.layout.pay_activity_wallet

    override fun initData() {
        viewModel.getWalletInfo()
        coinRechargeViewModel.getProductList_2()
    }

    override fun initView() {
        val titleInfo = TitleBarInfo("我的钱包").apply {
            this.rightButtonText.value = "账单"
            this.showRightTextButton.value = true
        }
        binding.model = viewModel
        binding.titleBar.setInfo(titleInfo)
        binding.titleBar.headerButtonRight.onClick {
            toActivity(BillActivity::class.java)
        }
        binding.titleBar.headerButtonLeft.onClick {
            finish()
        }
        //支付
        binding.btnPay.onClick {
            // If no product has been selected yet, the tap does nothing.
            val curProduct = coinRechargeViewModel.curProduct.value ?: return@onClick
            lifecycleScope.launch {
                // Look up the registered CoinPayProvider, creating and caching it on first use
                var provider: ModuleProvider?
                synchronized(ProviderManager) {
                    // Lookup and creation happen under the ProviderManager lock, so two concurrent
                    // taps cannot both create and register an instance.
                    provider = ProviderManager.providers[CoinPayProvider::class.java] as? CoinPayProvider
                    if (provider == null) {
                        val providerClass = ProviderManager.providerClassMap[CoinPayProvider::class.java]
                        if (providerClass != null) {
                            try {
                                val instance = providerClass.newInstance() as CoinPayProvider
                                provider = instance
                                // The instance is registered before init runs. If init throws, the
                                // generic catch removes it again so a half-initialized provider is
                                // not left cached. The two earlier catches fire before
                                // registration, so they have nothing to remove.
                                ProviderManager.providers[CoinPayProvider::class.java] = instance
                                instance.init(libApplication.applicationContext)
                            } catch (e: InstantiationException) {
                                e.printStackTrace()
                                provider = null
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                                provider = null
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ProviderManager.providers.remove(CoinPayProvider::class.java)
                                provider = null
                            }
                        }
                    }
                }
                // Null here means either no class is mapped or creation failed. The exception is
                // thrown inside the coroutine launched on lifecycleScope.
                if (provider == null) {
                    throw NullPointerException(
                        "not found provider impl : " + CoinPayProvider::class.java.simpleName + " , please check @Provider"
                    )
                }
                (provider as CoinPayProvider).coinRecharge(curProduct)
                // Reloads wallet info only after coinRecharge returns.
                viewModel.getWalletInfo()
            }
        }

        binding.clHead.onClick {
            val now = System.currentTimeMillis()
            // Example: taps at 10,000 ms and 11,500 ms are 1,500 ms apart, which is not over
            // 2,000, so the second tap is ignored and the timestamp stays 10,000. A tap at 12,001
            // ms refreshes.
            if(now - lastDrivingRefreshMs > 2*1000L){
                viewModel.getWalletInfo()
                lastDrivingRefreshMs = now
            }
        }

        binding.rvCoinProduct.layoutManager = GridLayoutManager(this , 2)
        // The adapter takes productList as its initial data, and bindList is called with the same
        // list when the adapter is constructed.
        binding.rvCoinProduct.adapter = object : BaseQuickAdapter<CoinProductListBean , BaseDataBindingHolder<PayItemCoinProductBinding>>(R.layout.pay_item_coin_product,coinRechargeViewModel.productList){
            init {
                bindList(coinRechargeViewModel.productList)
            }

            override fun convert(
                holder: BaseDataBindingHolder<PayItemCoinProductBinding>,
                item: CoinProductListBean
            ) {
                holder.dataBinding?.let {
                    it.vm = coinRechargeViewModel
                    it.item = item
                    // Giving the item binding the activity as lifecycle owner lets its expressions
                    // observe the view model's observable values, such as the current selection,
                    // while the activity is active.
                    it.lifecycleOwner = this@WalletActivity
                    it.root.onClick {
                        // Tapping an item only records the selection; payment waits for the pay
                        // button.
                        coinRechargeViewModel.curProduct.value = item
                    }
                }

            }

        }
    }
}
