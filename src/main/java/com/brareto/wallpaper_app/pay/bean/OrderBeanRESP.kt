package com.brareto.wallpaper_app.pay.bean

/**
 * The order of pay/createOrder/ and pay/rechargeOrder/: Alipay reads prepay_result (or
 * agreement_data), WeChat the PayReq fields appid ... sign.
 */
data class OrderBeanRESP(
    val id: String? = "",
    val pay_type: String? = "",
    val prepay_result: String? = "",
    val agreement_data: String? = "",
    val appid: String? = "",
    val mch_id: String? = "",
    val prepay_id: String? = "",
    val nonce_str: String? = "",
    val timestamp: String? = "",
    val sign: String? = "",
)
