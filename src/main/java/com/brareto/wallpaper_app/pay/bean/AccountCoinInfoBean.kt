package com.brareto.wallpaper_app.pay.bean

/**
 * The coin account of pay/accountInfo/: amount is the balance.
 */
data class AccountCoinInfoBean(
    val amount: String? = "",
)
