/*
 * Holds one banner record as nullable strings, an optional ExInfo and a local isFirst flag, and
 * flattens it into an Android Parcel. writeToParcel and CREATOR.createFromParcel must visit fields
 * in the same order, and reading fills the constructor by position, so reordering any one of the
 * three shifts values silently.
 */
package com.brareto.wallpaper_app.common.provider.main

import android.os.Parcel
import android.os.Parcelable

/**
 * Defaults are empty strings, but every field is nullable, and a null written by writeString comes
 * back as null.
 */
data class BannerBean(
    val cover_img: String? = "",
    val create_time: String? = "",
    val ex_info: ExInfo? = null,
    val id: String? = "",
    val is_show_android: String? = "",
    val is_show_ios: String? = "",
    val order_num: String? = "",
    val param: String? = "",
    val tag: String? = "",
    val title: String? = "",
    val update_time: String? = "",
    var isFirst: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover_img)
        parcel.writeString(create_time)
        // presence flag precedes the nested ExInfo
        if (ex_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // ExInfo writes inline rather than via writeParcelable, so a present ExInfo puts two
            // ints here: flag 1, then its own marker.
            ex_info.writeToParcel(parcel, flags)
        }
        parcel.writeString(id)
        parcel.writeString(is_show_android)
        parcel.writeString(is_show_ios)
        parcel.writeString(order_num)
        parcel.writeString(param)
        parcel.writeString(tag)
        parcel.writeString(title)
        parcel.writeString(update_time)
        // Stored as an int: true gives 1, false gives 0, read back as != 0.
        parcel.writeInt(if (isFirst) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerBean> {
        override fun createFromParcel(parcel: Parcel): BannerBean {
            // The third argument reads the presence flag, then ExInfo only when it is non-zero,
            // keeping the cursor aligned for id.
            return BannerBean(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ExInfo.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<BannerBean?> {
            return arrayOfNulls(size)
        }
    }
}
