/*
 * A Parcelable tag with an integer id and a name, defaulting to 0 and empty.
 */
package com.brareto.wallpaper.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagListBean(
    var id: Int = 0,
    var name: String = ""
) : Parcelable
