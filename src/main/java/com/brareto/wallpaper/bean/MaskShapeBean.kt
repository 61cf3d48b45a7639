/*
 * Holds five nullable strings (id, title, pre_img_url, content_url, order_num) and passes them
 * through a Parcel in declaration order.
 */
package com.brareto.wallpaper.bean

import android.os.Parcel
import android.os.Parcelable

class MaskShapeBean(
    var id: String? = "",
    var title: String? = "",
    var pre_img_url: String? = "",
    var content_url: String? = null,
    var order_num: String? = "",
) : Parcelable {
    /**
     * Reads the five strings in the order writeToParcel writes them; readString can return null,
     * which the nullable fields accept.
     */
    constructor(parcel: Parcel) : this(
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
        // content_url defaults to null rather than an empty string, so it can round-trip as null.
        parcel.writeString(content_url)
        parcel.writeString(order_num)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaskShapeBean> {
        override fun createFromParcel(parcel: Parcel): MaskShapeBean {
            return MaskShapeBean(parcel)
        }

        override fun newArray(size: Int): Array<MaskShapeBean?> {
            return arrayOfNulls(size)
        }
    }

}
