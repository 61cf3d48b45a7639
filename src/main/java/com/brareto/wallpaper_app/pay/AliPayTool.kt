/*
 * Starts an Alipay payment for an order and reports the outcome through a callback on the main
 * thread. For pay_type "10", the pay string chooses the route: strings containing alipay_sdk go to
 * the SDK, and others open a web page through a WebProvider that is fetched from or built by
 * ProviderManager, then report needVerify. Every other pay_type goes straight to the SDK path,
 * which runs payV2 off the main thread and maps its status to success, cancel or failure.
 */
package com.brareto.wallpaper_app.pay

import com.alipay.sdk.app.PayTask
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ProviderManager
import com.brareto.architecture.tools.ActivityStack
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper_app.common.provider.pay.PayResult
import com.brareto.wallpaper_app.common.provider.webview.WebProvider
import com.brareto.wallpaper_app.pay.bean.OrderBeanRESP
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AliPayTool : PayTool {

    override fun pay(orderBean: OrderBeanRESP, callback: (PayResult) -> Unit) {
        // Launched on Main so the callbacks and the web page call run on the UI thread; only payV2
        // moves to IO.
        GlobalScope.launch(Dispatchers.Main) {
            if (orderBean.pay_type == "10") {
                // prepay_result wins only when it is non-null and non-empty; with prepay_result ""
                // and agreement_data "abc", payData is "abc".
                val payData = orderBean.prepay_result?.takeIf { it.isNotEmpty() } ?: orderBean.agreement_data
                if (payData.isNullOrEmpty()) {
                    callback.invoke(PayResult.onFail("支付参数为空"))
                } else {
                    if (payData.contains("alipay_sdk")) {
                        payByAlipaySdk(orderBean, callback)
                    } else {
                        //webView
                        val webProvider = synchronized(ProviderManager) {
                            // Reuse a cached provider, or create and register one from the declared class
                            var provider = ProviderManager.providers[WebProvider::class.java] as? WebProvider
                            if (provider == null) {
                                val clazz = ProviderManager.providerClassMap[WebProvider::class.java]
                                if (clazz != null) {
                                    try {
                                        provider = clazz.newInstance() as WebProvider
                                        // The provider is registered before init runs; if init
                                        // throws, the generic catch removes the entry so a
                                        // half-initialized provider is not reused.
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
                        } ?: throw NullPointerException("not found provider impl : " + WebProvider::class.java.simpleName + " , please check @Provider")
                        webProvider.toWebPageByData(payData, "")
                        // The web path does not learn the payment outcome, so it reports
                        // needVerify with the order id, which must be non-null.
                        callback.invoke(PayResult.needVerify(orderBean.id!!))
                    }
                }
            } else {
                payByAlipaySdk(orderBean, callback)
            }
        }
    }

    private suspend fun payByAlipaySdk(orderBean: OrderBeanRESP, callback: (PayResult) -> Unit) {
        val payResult = withContext(Dispatchers.IO) {
            val alipay = PayTask(ActivityStack.topActivity)
            // Uses the same rule as in pay, so other pay_type values also try prepay_result first.
            val payData = orderBean.prepay_result?.takeIf { it.isNotEmpty() } ?: orderBean.agreement_data
            LogUtils.w(payData)
            alipay.payV2(payData, true)
        }
        val memo = payResult["memo"]
        // A status of 9000 reports success at once and 8000 reports success after a 1.5 s pause. A
        // status of 6001 reports a cancel. Any other or missing status reports a failure using
        // memo, or a fixed default when memo is absent.
        when (payResult["resultStatus"]) {
            "9000" -> {
                callback.invoke(PayResult.onSuccess(payResult["result"]))
            }
            "8000" -> {
                // delay suspends the coroutine on Main without blocking the UI.
                delay(1500)
                callback.invoke(PayResult.onSuccess(payResult["result"]))
            }
            "6001" -> {
                callback.invoke(PayResult.onCancel())
            }
            else -> {
                callback.invoke(PayResult.onFail(memo ?: "支付失败，请稍后重试"))
            }
        }
    }

}
