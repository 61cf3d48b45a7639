/*
 * Holds one guide entry, with nullable strings and an integer order_num, and makes it Parcelable
 * through a nested Creator plus the static CREATOR field.
 */
package com.brareto.wallpaper.bean

import android.os.Parcel
import android.os.Parcelable

data class GuideResponse(
    var id: String? = null,
    var tag: String? = null,
    var title: String? = null,
    var pre_img: String? = null,
    var resource_url: String? = null,
    var order_num: Int = 0,
    var tag_name: String? = null
):Parcelable {

    /**
     * order_num is written with writeInt between the strings, so createFromParcel must call
     * readInt at exactly that sixth position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(tag)
        parcel.writeString(title)
        parcel.writeString(pre_img)
        parcel.writeString(resource_url)
        parcel.writeInt(order_num)
        parcel.writeString(tag_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GuideResponse> {
        override fun createFromParcel(parcel: Parcel): GuideResponse {
            // Unlike FilterListBean, these reads keep nulls, so a null field comes back as null
            // rather than throwing.
            return GuideResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<GuideResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuideResponse> = Creator()
    }
}
