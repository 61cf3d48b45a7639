/*
 * Pays for a product through WeChat or Alipay by creating an order with the pay API and handing
 * the returned order to a channel-specific pay tool, which reports a PayResult. Each channel has a
 * callback form built on payApi, where thrown errors go to onError, and a suspend form built on
 * suspendPayApi, whose Result is unpacked in a fixed order: exception, then order data, then
 * server message, then a fixed fallback message. Product lists are fetched in the same two ways.
 * showPaymentDialog packs the purchase details into arguments for a VipPaymentDialog shown through
 * the activity's fragment manager.
 */
package com.brareto.wallpaper_app.pay

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.brareto.wallpaper_app.common.provider.pay.PayProvider
import com.brareto.wallpaper_app.common.provider.pay.PayResult
import com.brareto.wallpaper_app.common.provider.pay.ProductListBean
import com.brareto.wallpaper_app.pay.api.payApi
import com.brareto.wallpaper_app.pay.api.suspendPayApi
import com.brareto.wallpaper_app.pay.ui.VipPaymentDialog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PayProviderImpl : PayProvider {

    override fun init(context: Context) {
        super.init(context)

    }

    override fun wechatPay(
        productId: String,
        price: Float,
        userId: String,
        code: String?,
        callback: (PayResult) -> Unit
    ) {
        // Any error thrown inside the block ends up here, and an exception with no message is
        // reported as a failure with an empty message.
        payApi(onError = {
            callback.invoke(PayResult.onFail(it.message ?: ""))
        }) {
            // pay type 1: WeChat
            val createOrderResult = createOrder(productId, 1, code)
            // With order data, the WeChat tool takes over and delivers the result to the callback
            // itself. Without it, the server's message is used if it is non-empty, otherwise the
            // fixed fallback.
            createOrderResult.data?.let {
                WeChatPayTool().pay(
                    orderBean = it,
                    callback,
                )
            } ?: run {
                callback.invoke(
                    PayResult.onFail((createOrderResult.message?.takeIf { it.isNotEmpty() }
                        ?: "创建订单失败"))
                )
            }
        }
    }

    override suspend fun wechatPaySuspend(
        productId: String,
        price: Float,
        userId: String,
        code: String?
    ): PayResult {
        val payResult = suspendPayApi {
            createOrder(productId, 1, code)
        }
        // Errors are checked before the order data. An exception with a message returns that
        // message, and one without returns a generic retry message.
        payResult.exceptionOrNull()?.run {
            message?.let {
                return PayResult.onFail(
                    msg = it
                )
            }
            return PayResult.onFail(
                msg = "支付失败，请稍后重试"
            )
        }
        payResult.getOrNull()?.run {
            // The coroutine stays suspended until the pay tool invokes its callback, and the
            // PayResult passed to that callback becomes this function's return value.
            data?.let { orderBean ->
                return suspendCoroutine(block = { continuation ->
                    WeChatPayTool().pay(orderBean = orderBean) {
                        continuation.resume(it)
                    }
                })
            }
            message?.takeIf { it.isNotEmpty() }?.let {
                return PayResult.onFail(it)
            }
        }
        // Reached when the call succeeded but returned no order data and no non-empty message.
        return PayResult.onFail("创建订单失败")
    }

    override fun aliPay(
        productId: String,
        price: Float,
        userId: String,
        code: String?,
        callback: (PayResult) -> Unit
    ) {
        // Mirrors wechatPay step for step, except that the order is created with pay type 0 and
        // handed to AliPayTool.
        payApi(onError = {
            callback.invoke(PayResult.onFail(it.message ?: ""))
        }) {
            // pay type 0: Alipay
            val createOrderResult = createOrder(productId, 0, code)
            createOrderResult.data?.let {
                AliPayTool().pay(orderBean = it, callback)
            } ?: run {
                callback.invoke(
                    PayResult.onFail(
                        (createOrderResult.message?.takeIf { it.isNotEmpty() }
                            ?: "创建订单失败")
                    )
                )
            }
        }
    }

    /**
     * Same unpacking order as wechatPaySuspend, with pay type 0 and AliPayTool.
     */
    override suspend fun aliPaySuspend(
        productId: String,
        price: Float,
        userId: String,
        code: String?
    ): PayResult {
        val payResult = suspendPayApi {
            createOrder(productId, 0, code)
        }
        payResult.exceptionOrNull()?.run {
            message?.let {
                return PayResult.onFail(
                    msg = it
                )
            }
            return PayResult.onFail(
                msg = "支付失败，请稍后重试"
            )
        }
        payResult.getOrNull()?.run {
            data?.let { orderBean ->
                return suspendCoroutine(block = { continuation ->
                    AliPayTool().pay(orderBean = orderBean) { continuation.resume(it) }
                })
            }
            message?.takeIf { it.isNotEmpty() }?.let {
                return PayResult.onFail(it)
            }
        }
        return PayResult.onFail("创建订单失败")
    }

    override fun getProductListByType(callback: (List<ProductListBean>?) -> Unit) {
        // A failed request also reports null, so the caller gets the same value for an error as
        // for a response with no data.
        payApi(onError = {
            callback.invoke(null)
        }) {
            callback.invoke(
                getProductList().data
            )
        }
    }

    override suspend fun getProductListByTypeSuspend(): List<ProductListBean>? {
        // getOrNull turns any failure into null.
        return suspendPayApi {
            getProductList().data
        }.getOrNull()
    }

    override fun showPaymentDialog(
        aty: FragmentActivity,
        productId: String,
        price: Float,
        userId: String,
        code: String?,
        payType: String?,
        callback: (PayResult) -> Unit
    ) {
        val dialog = VipPaymentDialog(callback).apply {
            arguments = Bundle().apply {
                putString("productId", productId)
                putFloat("price", price)
                putString("code", code)
                putString("payType", payType)
            }
        }
        val fgManager = aty.supportFragmentManager
        // The tag is the dialog's simple class name. If a VipPaymentDialog is already attached,
        // the new dialog built above and its callback are dropped instead of stacking a second
        // copy.
        val fragment = fgManager.findFragmentByTag(dialog::class.java.simpleName)
        var dialogFragment: DialogFragment
        if (fragment != null && fragment is VipPaymentDialog) {
            dialogFragment = fragment
        } else {
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, though the transaction can then be lost if that state is restored.
            fgManager.beginTransaction().setCustomAnimations(
                com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_in,
                com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_out,
            )
                .add(dialog, dialog::class.java.simpleName)
                .commitAllowingStateLoss()
        }
    }
}
