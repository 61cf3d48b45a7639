/*
 * Drives a payment page: the page fills productId, price, code and the chosen type, then startPay
 * hands the order to the matching PayProvider route. Any final result hides loading and emits
 * pageCloseEvent through handlerCloseEvent, while a Verify result leaves the page open.
 * verifyResult separately polls the server for an order's outcome and reports true or false on the
 * main thread.
 */
package com.brareto.wallpaper_app.pay.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brareto.architecture.base.event
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.wallpaper_app.common.provider.pay.PayProvider
import com.brareto.wallpaper_app.common.provider.pay.PayResult
import com.brareto.wallpaper_app.common.tools.MyToast
import com.brareto.wallpaper_app.common.ui.BaseViewModel
import com.brareto.wallpaper_app.pay.api.suspendPayApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentViewModel : BaseViewModel() {
    /**
     * If this holds null or another value, startPay returns without paying or closing the page.
     */
    val curPaymentType = MutableLiveData(PaymentType.WeChatPay)
    val productId = MutableLiveData<String>()
    val price = MutableLiveData<Float>()
    val code = MutableLiveData<String>()
    val payType = MutableLiveData<Int>()
    val pageCloseEvent = MutableSharedFlow<Boolean>()

    private val payProvider: PayProvider by ModuleProviderLazy(PayProvider::class.java)

    fun startPay(payCallback: ((PayResult) -> Unit)? = null) {
        val id = productId.value
        val price = price.value
        val code = code.value
        // code may be null and is passed on as it is; only a missing id or price aborts, after a
        // toast and a page close.
        if (id == null || price == null) {
            MyToast.showToast("获取支付信息失败")
            handlerCloseEvent()
            return
        }

        if (curPaymentType.value == PaymentType.AliPay) {
            // 支付宝支付
            payProvider.aliPay(id, price, userId = "", code) {
                // Verify is the only result that keeps the page open; every result, Verify
                // included, still reaches payCallback.
                if (it !is PayResult.Verify) {
                    handlerCloseEvent()
                }
                if (payCallback != null) {
                    payCallback(it)
                }
            }
        } else if (curPaymentType.value == PaymentType.WeChatPay) {
            // 微信支付
            payProvider.wechatPay(id, price, userId = "", code) {
                // Same handling as the Alipay branch.
                if (it !is PayResult.Verify) {
                    handlerCloseEvent()
                }
                if (payCallback != null) {
                    payCallback(it)
                }
            }
        }
    }

    private fun handlerCloseEvent() {
        // MutableSharedFlow created with no replay drops the value if nothing is collecting
        // pageCloseEvent when it is emitted.
        viewModelScope.launch {
            loadingEvent.value = false.event()
            pageCloseEvent.emit(true)
        }
    }

    // Polls the payment result once a second, giving up after the sixth request.
    fun verifyResult(id: String, call: (Boolean) -> Unit) {
        // GlobalScope keeps this loop running after the view model is cleared; requests and delays
        // run on the IO dispatcher.
        GlobalScope.launch(Dispatchers.IO) {
            var isRun = true
            var count = 0
            var result = false

            while (isRun) {
                count++
                suspendPayApi {
                    verifyPayResult(id)
                }.getOrNull()?.data?.run {
                    // Any other code keeps polling; if all six requests return such codes, result
                    // stays false.
                    when (this.code) {
                        200 -> {
                            isRun = false
                            result = true
                        }
                        400 -> {
                            isRun = false
                            result = false
                        }
                        else -> {
                        }
                    }
                } ?: run {
                    // A failed request or missing data ends polling at once with false, without a
                    // retry.
                    isRun = false
                    result = false
                }

                if (count > 5) {
                    isRun = false
                }

                if (isRun) {
                    delay(1000)
                }
            }
            // The callback runs on the main thread, exactly once per verifyResult call.
            withContext(Dispatchers.Main) {
                call(result)
            }
        }
    }
}
