package com.brareto.wallpaper_app.common.provider.account

/**
 * The answer of user/loginServer/: the signed-in user's id, is_new 1 for a new account.
 */
data class LoginInfoRESP(
    val id: String? = "",
    val is_new: Int? = 0,
)
