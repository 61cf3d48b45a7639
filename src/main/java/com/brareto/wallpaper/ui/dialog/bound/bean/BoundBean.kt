/*
 * Carries one item's id, title, image and resource URLs, order number, VIP flag, tag name and
 * background URL as nullable strings, and lets Android pass it between components as a Parcelable.
 */
package com.brareto.wallpaper.ui.dialog.bound.bean

import android.os.Parcel
import android.os.Parcelable

class BoundBean(
    var id: String? = "",
    var title: String? = "",
    var pre_img_url: String? = "",
    var content_url: String? = null,
    var resource_url: String? = "",
    var order_num: String? = "",
    var is_vip:String?="",
    var tag_name:String?="",
    var pre_bg_url:String?=""
) : Parcelable {
    /**
     * Reads the nine strings in exactly the order writeToParcel writes them, so changing either
     * order without the other shifts values into the wrong properties.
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
        parcel.readString(),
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

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds single instances and arrays through the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<BoundBean> {
        override fun createFromParcel(parcel: Parcel): BoundBean {
            return BoundBean(parcel)
        }

        override fun newArray(size: Int): Array<BoundBean?> {
            return arrayOfNulls(size)
        }
    }
}
