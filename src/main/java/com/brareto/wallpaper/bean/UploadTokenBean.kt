/*
 * Parcelable upload-token holder; token and prefix have no defaults, so callers must pass them.
 */
package com.brareto.wallpaper.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UploadTokenBean(
    var code: String = "",
    var message: String? = "",
    var status: String = "",
    var version: Int = 0,
    var token: String?,
    var prefix: String?
) :
    Parcelable
