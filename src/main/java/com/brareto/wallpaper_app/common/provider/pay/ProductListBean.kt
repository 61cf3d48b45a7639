package com.brareto.wallpaper_app.common.provider.pay

/**
 * A VIP product of pay/newOrderItems/: day_num days for price; pay_type "1" is an auto-renewed
 * subscription.
 */
data class ProductListBean(
    val id: String? = "",
    val title: String? = "",
    val price: Double? = null,
    val itselfPrice: String? = "",
    val day_num: Int? = null,
    val pay_type: String? = "",
    val order_txt: String? = "",
    val subscription_txt: String? = "",
    val price_txt: String? = "",
    val day_num_txt: String? = "",
    val desc: String? = "",
    val activity_txt: String? = "",
    val originalPrice: String? = "",
)
