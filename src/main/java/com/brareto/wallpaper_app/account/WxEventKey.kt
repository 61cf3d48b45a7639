/*
 * Holds the string keys naming the WeChat login and payment callback events.
 */
package com.brareto.wallpaper_app.account

object WxEventKey {
    //微信登录回调通知
    const val WX_LOGIN_EVENT = "wxLoginEvent"

    //微信支付回调通知
    const val WX_PAY_EVENT = "wxPayEvent"
}
