/*
 * Declares the callback-based payment contract and bridges it to coroutines: suspendPay suspends
 * until pay delivers its result.
 */
package com.brareto.wallpaper_app.pay

import com.brareto.wallpaper_app.common.provider.pay.PayResult
import com.brareto.wallpaper_app.pay.bean.OrderBeanRESP
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

interface PayTool {
    fun pay(orderBean: OrderBeanRESP, callback: (payResult: PayResult) -> Unit)

    suspend fun suspendPay(orderBean: OrderBeanRESP): PayResult {
        // The callback must fire exactly once, because a second resume throws and no call at all
        // leaves the caller suspended.
        return suspendCoroutine {
            pay(orderBean) { payResult ->
                it.resume(payResult)
            }
        }
    }
}
