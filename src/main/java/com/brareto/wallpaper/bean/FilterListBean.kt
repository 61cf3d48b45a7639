/*
 * Holds one filter list entry as eight string fields, all defaulting to empty, and lets it cross
 * Android Parcel boundaries: writeToParcel flattens the fields and the nested Creator rebuilds an
 * instance from them.
 */
package com.brareto.wallpaper.bean

import android.os.Parcel
import android.os.Parcelable

data class FilterListBean(
    var id:String = "",
    var tag: String = "",
    var title: String = "",
    var pre_img: String = "",
    var pre_img_w: String = "",
    var pre_img_h: String = "",
    var resource_url: String = "",
    var main_color: String = ""
):Parcelable{

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position in
     * that same order, so reordering either side scrambles values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(tag)
        parcel.writeString(title)
        parcel.writeString(pre_img)
        parcel.writeString(pre_img_w)
        parcel.writeString(pre_img_h)
        parcel.writeString(resource_url)
        parcel.writeString(main_color)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FilterListBean> {
        override fun createFromParcel(parcel: Parcel): FilterListBean {
            // Each !! throws if the parcel holds a null string where a field is expected.
            return FilterListBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FilterListBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterListBean> = Creator()
    }
}
