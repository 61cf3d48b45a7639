/*
 * Parcelable wrapper of one nullable userId; Parcelize generates the parceling code.
 */
package com.brareto.wallpaper_app.chat.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserIdBean(
    var userId: String? = ""
) : Parcelable
