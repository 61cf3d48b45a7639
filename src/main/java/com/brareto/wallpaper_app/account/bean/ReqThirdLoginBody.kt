/*
 * Holds the fields of a login request (credentials, profile, device and source data) as a
 * Parcelable, with empty-string defaults for all but password; a helper turns the numeric
 * login_type code into a short provider label.
 */
package com.brareto.wallpaper_app.account.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReqThirdLoginBody(
    var email: String = "",
    var password: String = "Oye",
    var city: String = "",
    var registrationID: String = "",
    var image: String = "",
    var union_id: String = "",
    var name: String = "",
    var desc: String = "",
    var device_id: String = "",
    var device_info: String = "",
    var login_type: String = "",    //3QQ登入;4微信登入;5邮箱登入
    var gender: String = "",
    var source_id: String = ""
) : Parcelable {

    /**
     * Maps login_type "3", "4" and "5" to "qq", "weixin" and "email"; any other code, including an
     * unset one, returns an empty string.
     */
    fun getDescByLoginType(): String {
        return when (login_type) {
            "3" -> "qq"
            "4" -> "weixin"
            "5" -> "email"
            else -> ""
        }
    }
}
