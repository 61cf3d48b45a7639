/*
 * Extends the coin payment state with a list of coin products loaded through payApi and the
 * product currently selected from it.
 */
package com.brareto.wallpaper_app.pay.vm

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.brareto.wallpaper_app.common.provider.pay.CoinProductListBean
import com.brareto.wallpaper_app.pay.api.payApi

class CoinRechargeViewModel : CoinPayViewModel() {

    val curProduct = MutableLiveData<CoinProductListBean>()
    val productList = ObservableArrayList<CoinProductListBean>()

    fun getProductList_2() {
        payApi {
            (getCoinProductList()).data?.let { lis ->
                productList.addAll(lis)
                // New items are appended to any entries already in the list; an empty response
                // leaves curProduct null, and null data changes nothing.
                curProduct.value = lis.getOrNull(0)
            }
        }
    }
}
