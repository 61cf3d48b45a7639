package com.brareto.wallpaper_app.account.bean

/**
 * QQ's user/get_user_info answer; ret < 0 is an error.
 */
data class QQUserInfoBean(
    val ret: Int = -1,
    val nickname: String = "",
    val gender: String = "",
    val figureurl_qq_1: String = "",
)
