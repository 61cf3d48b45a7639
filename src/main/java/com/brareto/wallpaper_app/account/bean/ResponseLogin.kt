/*
 * Parcelable login result holding an id, three token strings and expiresIn, each defaulting to
 * empty or zero.
 */
package com.brareto.wallpaper_app.account.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResponseLogin(
    var id: String = "",
    var expiresIn: Long = 0,
    var refreshToken: String = "",
    var token: String = "",
    var vipToken: String = ""
) : Parcelable
