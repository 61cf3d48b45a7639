/*
 * Holds nine nullable strings, among them title, is_vip and tag_name, and passes them through a
 * Parcel as a flat sequence in declaration order. The parcel constructor and writeToParcel must
 * list the fields identically, because the strings carry no names and any shift would misassign
 * every later value.
 */
package com.brareto.wallpaper.bean

import android.os.Parcel
import android.os.Parcelable

class MaterialBean(
    var id: String? = "",
    var title: String? = "",
    var pre_img_url: String? = "",
    var content_url: String? = null,
    var resource_url: String? = "",
    var order_num: String? = "",
    var is_vip: String? = "",
    var tag_name: String? = "",
    var pre_bg_url: String? = ""
) : Parcelable {
    /**
     * Positional reads; a null written for any field, such as the default content_url, comes back
     * as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(pre_img_url)
        parcel.writeString(content_url)
        parcel.writeString(resource_url)
        parcel.writeString(order_num)
        parcel.writeString(is_vip)
        parcel.writeString(tag_name)
        parcel.writeString(pre_bg_url)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaterialBean> {
        override fun createFromParcel(parcel: Parcel): MaterialBean {
            return MaterialBean(parcel)
        }

        override fun newArray(size: Int): Array<MaterialBean?> {
            return arrayOfNulls(size)
        }
    }

}
