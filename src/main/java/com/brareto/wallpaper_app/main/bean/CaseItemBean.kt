/*
 * Parcelable case entry holding image, read count, author name and avatar, and a pixel size that
 * defaults to 1080 by 1080.
 */
package com.brareto.wallpaper_app.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CaseItemBean(
        var id : String? = "11",
        var imageUrl: String? = null,
        var readNum: String? = null,
        var userName : String? = null,
        var userHead : String? = null,
        var caseName : String? = null,
        var width: Int = 1080,
        var height: Int = 1080) : Parcelable
