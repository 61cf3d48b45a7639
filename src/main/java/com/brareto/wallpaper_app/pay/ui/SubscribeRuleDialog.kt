/*
 * Shows a bottom-sheet with the auto-renewal rules, rendered by a web page fragment that
 * WebProvider builds from str and isUrl. initView gets the provider from ProviderManager, creating
 * and registering it when only its class is registered, then adds the fragment into fl_content.
 * Close dismisses the dialog, and agree only runs call.
 */
package com.brareto.wallpaper_app.pay.ui

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.provider.ProviderManager
import com.brareto.wallpaper_app.common.provider.webview.WebProvider
import com.brareto.wallpaper_app.common.ui.BaseDialogFragment
import com.brareto.wallpaper_app.pay.R
import com.brareto.wallpaper_app.pay.databinding.PayDialogSubscribeRuleBinding

/**
 *自动续费规则弹窗
 */
class SubscribeRuleDialog(private val str: String, private val isUrl: Boolean, private val call: () -> Unit) : BaseDialogFragment<PayDialogSubscribeRuleBinding>() {
    private var webFragment: Fragment? = null

    override fun getLayoutId() = R.layout.pay_dialog_subscribe_rule

    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    override fun getStyle(): Int {
        return com.brareto.wallpaper_app.common.R.style.MSDialogStyle_bottomSheet
    }

    override fun initView() {
        childFragmentManager.beginTransaction().apply {
            // 取已注册的实现，没有则按注册的类创建并初始化
            val webProvider = synchronized(ProviderManager) {
                var provider = ProviderManager.providers[WebProvider::class.java] as? WebProvider
                if (provider == null) {
                    val clazz = ProviderManager.providerClassMap[WebProvider::class.java]
                    if (clazz != null) {
                        try {
                            provider = clazz.newInstance() as WebProvider
                            // The instance is cached before init runs; if init throws, the general
                            // catch removes it again so a half-initialised provider does not stay
                            // registered.
                            ProviderManager.providers[WebProvider::class.java] = provider
                            provider.init(application.applicationContext)
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                            provider = null
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                            provider = null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ProviderManager.providers.remove(WebProvider::class.java)
                            provider = null
                        }
                    }
                }
                provider
            } ?: throw NullPointerException(
                "not found provider impl : " + WebProvider::class.java.simpleName + " , please check @Provider"
            )
            webFragment = webProvider.getWebPageFragment(str, isUrl)
            add(R.id.fl_content, webFragment!!)
            commit()
        }

        binding.btnClose.onClick {
            dismiss()
        }
        // The agree button does not dismiss the dialog; closing after agreement is left to call.
        binding.btnAgree.onClick {
            call()
        }
    }

    override fun initData() {

    }
}
