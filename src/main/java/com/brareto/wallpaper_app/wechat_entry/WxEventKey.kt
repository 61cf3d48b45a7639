/*
 * Shared channel names that link the WeChat entry activities to their observers.
 */
package com.brareto.wallpaper_app.wechat_entry

object WxEventKey {

    const val WX_LOGIN_EVENT = "wxLoginEvent"

    const val WX_PAY_EVENT = "wxPayEvent"
}
