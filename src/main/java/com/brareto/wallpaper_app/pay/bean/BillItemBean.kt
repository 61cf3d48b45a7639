package com.brareto.wallpaper_app.pay.bean

/**
 * One line of the coin bill (pay/consumeHistory/).
 */
data class BillItemBean(
    val item_id: String? = "",
    val item_title: String? = "",
    val item_amount: String? = "",
    val pay_amount: String? = "",
    val expire_time: String? = "",
    val pre_img_url: String? = "",
    val create_time: String? = "",
)
