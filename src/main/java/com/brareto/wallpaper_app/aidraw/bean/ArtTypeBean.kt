package com.brareto.wallpaper_app.aidraw.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A drawing style of a model: title and preview picture for the list, params sent as the style.
 */
data class ArtTypeBean(
    val title: String? = "",
    val preImg: String? = "",
    val params: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(preImg)
        parcel.writeString(params)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ArtTypeBean> {
        override fun createFromParcel(parcel: Parcel): ArtTypeBean = ArtTypeBean(parcel)

        override fun newArray(size: Int): Array<ArtTypeBean?> = arrayOfNulls(size)
    }
}
