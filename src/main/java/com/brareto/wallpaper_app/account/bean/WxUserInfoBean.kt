package com.brareto.wallpaper_app.account.bean

/**
 * WeChat's sns/userinfo answer.
 */
data class WxUserInfoBean(
    val openid: String = "",
    val nickname: String = "",
    val sex: String = "",
    val city: String = "",
    val headimgurl: String = "",
    val unionid: String = "",
)
