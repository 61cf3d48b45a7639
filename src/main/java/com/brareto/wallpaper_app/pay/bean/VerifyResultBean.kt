package com.brareto.wallpaper_app.pay.bean

/**
 * The answer of pay/status: code 200 paid, 400 not paid.
 */
data class VerifyResultBean(
    val code: Int? = 0,
)
