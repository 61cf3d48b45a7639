/*
 * Parcelable entry of a built-in video course list. Every field except order_num is a nullable
 * string defaulting to empty, so order_num must always be given.
 */
package com.brareto.wallpaper_app.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BuiltinVideoCourseListBean(val create_time: String? = "",
                                      val id: String? = "",
                                      val is_show_android: String? = "",
                                      val is_show_ios: String? = "",
                                      val name: String? = "",
                                      val order_num: Int,
                                      val update_time: String? = "") : Parcelable
