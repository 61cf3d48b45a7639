/*
 * Parcelable holder of two nullable String fields, w and h, defaulting empty.
 */
package com.brareto.wallpaper.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ViewSizeBean(var w: String? = "", var h: String? = "") : Parcelable
