/*
 * A Parcelable pair of style and title strings, both nullable and empty by default.
 */
package com.brareto.wallpaper.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubmitStyleBean(
    var style: String? = "",
    var title: String? = ""
) : Parcelable
