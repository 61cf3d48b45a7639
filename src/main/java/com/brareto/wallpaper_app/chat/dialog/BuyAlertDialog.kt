/*
 * Shows a non-cancelable promotion dialog with the configured activity price and sends a buy click
 * to the account module's VIP page. initView reads the price from CommonKVOwner's init config and
 * dismisses at once when none is set. Otherwise it wires the buy and close buttons. The buy
 * handler gets an AccountProvider from ProviderManager's shared maps, creating one on first use,
 * and passes it a bundle naming the entry point.
 */
package com.brareto.wallpaper_app.chat.dialog

import androidx.core.os.bundleOf
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.wallpaper_app.chat.R
import com.brareto.wallpaper_app.chat.databinding.ChatDialogBuyAlertBinding
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.common.ui.BaseDialogFragment

class BuyAlertDialog : BaseDialogFragment<ChatDialogBuyAlertBinding>() {

    override fun getLayoutId() = R.layout.chat_dialog_buy_alert

    override fun initData() {

    }

    override fun initView() {
        // A missing config and a missing price both become an empty string here, so the one check
        // below covers either case.
        val activityPrice = CommonKVOwner.appInitConfig?.activityPrice?:""
        // 没有配置数据的话不展示
        if(activityPrice.isEmpty()){
            dismiss()
            return
        }
        binding.tvActivityPrice.text = "$activityPrice/天"
        // Back presses and outside taps are turned off, so the close button is the way to leave.
        isCancelable = false
        binding.btnBuy.onClick {
            val bundle = bundleOf(
                "from" to "ai创作"
            )
            // Look up the registered AccountProvider, creating and initializing it on first use
            var provider: ModuleProvider? = null
            // Locking on ProviderManager stops two concurrent lookups from each creating an
            // instance for the same key.
            synchronized(ProviderManager) {
                provider = ProviderManager.providers[AccountProvider::class.java] as? AccountProvider
                if (provider == null) {
                    val providerClass = ProviderManager.providerClassMap[AccountProvider::class.java]
                    if (providerClass != null) {
                        try {
                            val instance = providerClass.newInstance() as AccountProvider
                            provider = instance
                            // The instance is cached before init runs; if init throws, the generic
                            // catch removes it again so a half-initialized provider does not stay
                            // registered.
                            ProviderManager.providers[AccountProvider::class.java] = instance
                            instance.init(application.applicationContext)
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                            provider = null
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                            provider = null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ProviderManager.providers.remove(AccountProvider::class.java)
                            provider = null
                        }
                    }
                }
            }
            // Getting here with no provider means no implementation class was mapped or creating
            // it failed, and the click ends in an exception.
            val accountProvider = provider
                ?: throw NullPointerException("not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider")
            (accountProvider as AccountProvider).toVipPage(bundle)
        }
        binding.btnClose.onClick {
            dismiss()
        }


    }

}
