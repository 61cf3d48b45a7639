/*
 * Parcelable response extending MainBaseResult with one nullable BZMF field, null by default.
 */
package com.brareto.wallpaper.bean

import android.os.Parcelable

import com.brareto.network.template.result.MainBaseResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateResponse(var BZMF: String? = null) : MainBaseResult(), Parcelable
