/*
 * Carries two nullable strings, style and title, through a Parcel as two consecutive strings.
 */
package com.brareto.wallpaper_app.aidraw.bean

import android.os.Parcel
import android.os.Parcelable

data class SubmitStyleBean(var style:String? = "",var title:String? = ""):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(style)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<SubmitStyleBean> {
        override fun createFromParcel(parcel: Parcel): SubmitStyleBean {
            return SubmitStyleBean(parcel)
        }

        override fun newArray(size: Int): Array<SubmitStyleBean?> {
            return arrayOfNulls(size)

        }
    }

    /**
     * Reads style and then title, the same order writeToParcel uses; writeString and readString
     * keep a null as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {

    }
}
