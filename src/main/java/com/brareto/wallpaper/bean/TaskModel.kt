/*
 * Parcelable task record; every field is nullable, and status defaults to 2.
 */
package com.brareto.wallpaper.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaskModel(var id: Long? = 0, var modeType: Int? = 0, var modelName: String? = "",
                     var modelImage: String? = "", var status: Int? = 2) : Parcelable
