/*
 * Declares payment entry points: fetching the product list, showing a payment dialog, and WeChat
 * and Alipay payments. Product listing and each direct payment come in both a callback form and a
 * suspend form, and every payment path reports a PayResult.
 */
package com.brareto.wallpaper_app.common.provider.pay

import androidx.fragment.app.FragmentActivity
import com.brareto.architecture.provider.ModuleProvider

/**
 * Payment entry points. Price is passed as Float; code may be null.
 */
interface PayProvider : ModuleProvider {

    /**
     * The callback receives a nullable list, the same type the suspend variant returns.
     */
    fun getProductListByType(callback: (List<ProductListBean>?) -> Unit)

    suspend fun getProductListByTypeSuspend(): List<ProductListBean>?

    /**
     * 显示支付弹框
     */
    fun showPaymentDialog(
        activity: FragmentActivity,
        productId: String,
        price: Float,
        userId: String,
        code: String?,
        payType: String?,
        callback: (PayResult) -> Unit
    )

    fun wechatPay(
        productId: String,
        price: Float,
        userId: String,
        code: String?,
        callback: (PayResult) -> Unit
    )

    /**
     * Suspend counterpart of wechatPay: it takes the same arguments without the callback and
     * returns the PayResult.
     */
    suspend fun wechatPaySuspend(
        productId: String,
        price: Float,
        userId: String,
        code: String?
    ): PayResult

    fun aliPay(
        productId: String,
        price: Float,
        userId: String,
        code: String?,
        callback: (PayResult) -> Unit
    )

    suspend fun aliPaySuspend(
        productId: String,
        price: Float,
        userId: String,
        code: String?
    ): PayResult

}
