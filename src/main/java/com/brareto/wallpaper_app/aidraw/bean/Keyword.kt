package com.brareto.wallpaper_app.aidraw.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A prompt example of a model: title for the list, desc put into the prompt input.
 */
data class Keyword(
    val title: String? = "",
    val desc: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Keyword> {
        override fun createFromParcel(parcel: Parcel): Keyword = Keyword(parcel)

        override fun newArray(size: Int): Array<Keyword?> = arrayOfNulls(size)
    }
}
