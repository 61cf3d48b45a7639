/*
 * Declares coin operations: listing coin products, buying one through coinRecharge, spending coins
 * through payByCoin and opening the wallet.
 */
package com.brareto.wallpaper_app.common.provider.pay

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.base.VMEvent
import com.brareto.architecture.provider.ModuleProvider

interface CoinPayProvider : ModuleProvider {

    suspend fun getCoinProductList(): Result<List<CoinProductListBean>>

    suspend fun coinRecharge(coinProduct: CoinProductListBean): PayResult

    /**
     * Every amount argument is nullable, and loadingEvent defaults to null, so callers may omit
     * it.
     */
    suspend fun payByCoin(
        productName: String?,
        unitName: String?,
        needCoinNumber: Int?,
        loadingEvent: MutableLiveData<VMEvent<*>>? = null
    ): Result<Boolean>

    /** 钱包 */
    fun toWallet(ext: Bundle? = null)

}
