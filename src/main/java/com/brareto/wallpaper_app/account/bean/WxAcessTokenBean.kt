package com.brareto.wallpaper_app.account.bean

/**
 * WeChat's sns/oauth2/access_token answer.
 */
data class WxAcessTokenBean(
    val access_token: String = "",
    val openid: String = "",
)
