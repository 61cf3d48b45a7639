/*
 * Carries fourteen nullable string fields and moves them through an Android Parcel. writeToParcel
 * writes them in declaration order and createFromParcel reads them back positionally into the
 * constructor, so both lists must match the parameter order. There are no defaults, so every field
 * must be passed when constructing directly.
 */
package com.brareto.wallpaper_app.common.provider.main

import android.os.Parcel
import android.os.Parcelable

/**
 * All fields are strings, including size_h and size_w, which are not parsed here.
 */
data class EnterDialogData(
    val age_level: String?,
    val cover_img: String?,
    val create_time: String?,
    val home_type: String?,
    val id: String?,
    val order_num: String?,
    val param: String?,
    val reserved: String?,
    val size_h: String?,
    val size_w: String?,
    val title: String?,
    val type: String?,
    val update_time: String?,
    val vip_level: String?
): Parcelable {

    /**
     * Each writeString also accepts null, which round-trips as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(age_level)
        parcel.writeString(cover_img)
        parcel.writeString(create_time)
        parcel.writeString(home_type)
        parcel.writeString(id)
        parcel.writeString(order_num)
        parcel.writeString(param)
        parcel.writeString(reserved)
        parcel.writeString(size_h)
        parcel.writeString(size_w)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(update_time)
        parcel.writeString(vip_level)
    }

    /**
     * Returns 0 because the object holds only strings, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnterDialogData> {
        override fun createFromParcel(parcel: Parcel): EnterDialogData {
            // Fourteen reads, one per constructor parameter: the first fills age_level and the
            // last fills vip_level.
            return EnterDialogData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Supplies an array of nulls with the requested length.
         */
        override fun newArray(size: Int): Array<EnterDialogData?> {
            return arrayOfNulls(size)
        }
    }
}
