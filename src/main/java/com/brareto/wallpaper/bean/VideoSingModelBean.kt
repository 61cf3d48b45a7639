/*
 * Parcelable model path and preview image; owner is immutable and defaults false.
 */
package com.brareto.wallpaper.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoSingModelBean(var modelPath: String? = "", var preImg: String? = "", val owner: Boolean? = false) :
    Parcelable
