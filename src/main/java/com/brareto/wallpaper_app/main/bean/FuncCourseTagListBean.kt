/*
 * Holds one tag record of seven nullable strings and lets Android pass it between components by
 * flattening it into a Parcel. writeToParcel and CREATOR.createFromParcel match fields by position
 * only, so any added or reordered field must change in both.
 */
package com.brareto.wallpaper_app.main.bean

import android.os.Parcel
import android.os.Parcelable

data class FuncCourseTagListBean(
    val create_time: String? = "",
    val id: String? = "",
    val is_show_android: String? = "",
    val is_show_ios: String? = "",
    val name: String? = "",
    val order_num: String? = "",
    val update_time: String? = ""
) : Parcelable {

    /**
     * A null field is written as a null string and read back as null, not as the empty-string
     * default.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(create_time)
        parcel.writeString(id)
        parcel.writeString(is_show_android)
        parcel.writeString(is_show_ios)
        parcel.writeString(name)
        parcel.writeString(order_num)
        parcel.writeString(update_time)
    }

    /**
     * Returns 0 because the bean holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FuncCourseTagListBean> {
        override fun createFromParcel(parcel: Parcel): FuncCourseTagListBean {
            return FuncCourseTagListBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<FuncCourseTagListBean?> {
            return arrayOfNulls(size)
        }
    }

}
