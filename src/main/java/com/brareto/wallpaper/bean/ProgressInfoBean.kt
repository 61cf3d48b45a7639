/*
 * A Parcelable holder for a request string, a result list and a target code, each nullable with a
 * non-null default.
 */
package com.brareto.wallpaper.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

@Parcelize
data class ProgressInfoBean(
    var reqInfo: String? = "",
    var resInfo: ArrayList<ProgressResInfoBean>? = ArrayList(),
    var target: Int? = 2//1：默认是分享出去 2：选中之后流转
) : Parcelable
