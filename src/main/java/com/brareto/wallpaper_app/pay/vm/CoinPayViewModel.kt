/*
 * Observable state shared by coin payment view models: product and unit names, coins required and
 * the user's coin count.
 */
package com.brareto.wallpaper_app.pay.vm

import androidx.lifecycle.MutableLiveData

import com.brareto.wallpaper_app.common.ui.BaseViewModel

open class CoinPayViewModel : BaseViewModel() {
    val productName = MutableLiveData<String>()
    val unitName = MutableLiveData<String>()
    val needCoinNumber = MutableLiveData<Int>()
    val userCoinCount = MutableLiveData<Int>()
}
