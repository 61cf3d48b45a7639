/*
 * Payment channels a user can pick; PaymentViewModel starts with WeChatPay.
 */
package com.brareto.wallpaper_app.pay.vm

enum class PaymentType {
    AliPay,
    WeChatPay
}
