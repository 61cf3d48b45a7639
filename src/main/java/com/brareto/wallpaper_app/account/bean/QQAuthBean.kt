package com.brareto.wallpaper_app.account.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * qq授权数据
 */
@Parcelize
data class QQAuthBean(
    var ret: String = "",
    var openid: String = "",
    var access_token: String = "",
    var pay_token: String = "",
    var expires_in: String = "",
    var pf: String = "",
    var pfkey: String = "",
    var msg: String = "",
    var login_cost: String = "",
    var query_authority_cost: String = "",
    var authority_cost: String = "") : Parcelable
