/*
 * Describes one depth-type entry made of nullable strings, classifies it through typeFree and
 * isNone, and passes it between components as a Parcelable. writeToParcel and
 * Creator.createFromParcel handle the nine strings in constructor order, so the two must change
 * together.
 */
package com.brareto.wallpaper.bean

import android.os.Parcel
import android.os.Parcelable

class DepthTypeBean(
    var id: String? = "",
    var title: String? = "",
    var pre_img: String? = "",
    var resource_url: String? = "",
    var mark_url: String? = "",
    var order_num: String? = "",
    var is_free: String? = "",
    var tag_name: String? = "",
    var tag: String? = ""
) : Parcelable {

    /**
     * 根据 is_free字段判断是否是免费类型
     */
    fun typeFree(): Boolean {
        // The literal comes first, so a null is_free simply gives false without a null check.
        return "1" == is_free
    }

    /**
     * True only when id is exactly "-1"; null or empty ids give false.
     */
    fun isNone() = "-1" == id

    /**
     * Nulls go through writeString as they are, and createFromParcel reads them back with
     * readString, so null fields come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(pre_img)
        parcel.writeString(resource_url)
        parcel.writeString(mark_url)
        parcel.writeString(order_num)
        parcel.writeString(is_free)
        parcel.writeString(tag_name)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DepthTypeBean> {
        override fun createFromParcel(parcel: Parcel): DepthTypeBean {
            // The arguments are positional, in write order from id to tag, so a new field must go
            // in the same slot in both methods.
            return DepthTypeBean(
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

        override fun newArray(size: Int): Array<DepthTypeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepthTypeBean> = Creator()
    }
}
