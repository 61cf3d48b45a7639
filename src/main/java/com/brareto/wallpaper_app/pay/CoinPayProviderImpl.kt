/*
 * Implements the coin payment provider: it lists coin products, spends coins on a purchase, buys
 * coins through Alipay or WeChat Pay, and opens the wallet screen. Each network call runs inside
 * suspendPayApi, and its outcome is read back as a Result. payByCoin reads the balance, then
 * suspends on a recharge dialog or a confirm dialog, and charges only after the user agrees.
 * coinRecharge waits for the user to pick a payment type, creates an order, and hands it to the
 * pay tool for that type.
 */
package com.brareto.wallpaper_app.pay

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.base.VMEvent
import com.brareto.architecture.extens.toActivity
import com.brareto.architecture.network.EmptyException
import com.brareto.architecture.tools.ActivityStack
import com.brareto.wallpaper_app.common.provider.pay.CoinPayProvider
import com.brareto.wallpaper_app.common.provider.pay.CoinProductListBean
import com.brareto.wallpaper_app.common.provider.pay.PayResult
import com.brareto.wallpaper_app.common.tools.MyToast
import com.brareto.wallpaper_app.pay.api.suspendPayApi
import com.brareto.wallpaper_app.pay.ui.CoinPayDialog
import com.brareto.wallpaper_app.pay.ui.CoinRechargeDialog
import com.brareto.wallpaper_app.pay.ui.PaymentDialog
import com.brareto.wallpaper_app.pay.ui.WalletActivity
import com.brareto.wallpaper_app.pay.vm.PaymentType
import kotlinx.coroutines.delay

class CoinPayProviderImpl : CoinPayProvider {

    /**
     * A null data field becomes an EmptyException, so an empty response fails the Result instead
     * of succeeding with null.
     */
    override suspend fun getCoinProductList(): Result<List<CoinProductListBean>> = suspendPayApi {
        val apiResult = getCoinProductList()
        apiResult.data ?: throw EmptyException()
    }

    override suspend fun payByCoin(
        productName: String?,
        unitName: String?,
        needCoinNumber: Int?,
        loadingEvent: MutableLiveData<VMEvent<*>>?,
    ): Result<Boolean> {
        // A null or non-positive price counts as paid, with no dialog and no network call.
        if (needCoinNumber == null || needCoinNumber <= 0) {
            return Result.success(true)
        }
        //获取账户余额
        val userCoinInfo = suspendPayApi {
            getAccountCoinInfo().data
        }
        // The amount string is truncated, so "12.8" gives 12. A failed fetch or an unparsable
        // amount gives 0, which sends the user to recharge.
        var coinCount = userCoinInfo.getOrNull()?.amount?.toFloatOrNull()?.toInt() ?: 0
        if (coinCount < needCoinNumber) {
            val isSuccess =
                CoinRechargeDialog.showAndWait(productName, unitName, needCoinNumber, coinCount)
            if (isSuccess) {
                delay(2000)
                //再次获取余额，看看充值有没有成功到账
                val userCoinInfoAgain = suspendPayApi {
                    getAccountCoinInfo().data
                }
                coinCount = userCoinInfoAgain.getOrNull()?.amount?.toFloatOrNull()?.toInt() ?: 0
                if (coinCount < needCoinNumber) {
                    //充值失败，没有到账
                    MyToast.showToast("账户金币不足，可能是充值还未到账，请稍后重试")
                    return Result.success(false)
                }
            } else {
                //用户关闭弹窗，取消充值
                return Result.success(false)
            }
        } else {
            val isSuccess = CoinPayDialog.showAndWait(
                productName, unitName, needCoinNumber, coinCount
            )
            if (!isSuccess) {
                //用户取消支付
                return Result.success(false)
            }
        }
        // the second parameter keeps its default value
        val payResult = suspendPayApi {
            coinCharge("1", amount = "$needCoinNumber")
        }
        // Always a success Result, and the Boolean says whether the charge call succeeded, so
        // callers must read the value.
        return Result.success(payResult.isSuccess)
    }

    override suspend fun coinRecharge(coinProduct: CoinProductListBean): PayResult {
        val type = PaymentDialog.startAndWait()
        when (type) {
            PaymentType.AliPay -> {
                val result = suspendPayApi {
                    // A missing product id is sent as an empty string, and payType 0 pairs with
                    // AliPayTool.
                    createCoinOrder(coinProduct.id ?: "", payType = 0).data
                }
                // A failure without a message is reported with an empty message.
                if (result.isFailure) return PayResult.onFail(result.exceptionOrNull()?.message ?: "")
                val resp = result.getOrNull() ?: return PayResult.onFail("创建订单失败")
                return AliPayTool().suspendPay(resp)
            }

            PaymentType.WeChatPay -> {
                val result = suspendPayApi {
                    createCoinOrder(coinProduct.id ?: "", payType = 1).data
                }
                if (result.isFailure) return PayResult.onFail(result.exceptionOrNull()?.message ?: "")
                val resp = result.getOrNull() ?: return PayResult.onFail("创建订单失败")
                return WeChatPayTool().suspendPay(resp)
            }

            else -> {
                // Any other type leaves the user with no order created.
                return PayResult.onCancel()
            }
        }
    }

    override fun toWallet(ext: Bundle?) {
        // With no top activity, nothing opens.
        val context = ActivityStack.topActivity ?: return
        context.toActivity(WalletActivity::class.java, ext)
    }
}
