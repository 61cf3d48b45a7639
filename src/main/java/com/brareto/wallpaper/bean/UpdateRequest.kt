/*
 * Parcelable update request holding only a client type, defaulting to "1".
 */
package com.brareto.wallpaper.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateRequest(
    var clientType: String = "1"
) : Parcelable
