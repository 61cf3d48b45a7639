package com.brareto.wallpaper_app.chat.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.CopyOnWriteArrayList

data class CreateContent(
    val default: String? = "",
    val list:CopyOnWriteArrayList<CreateContentItem>? = null
): Parcelable {
    /**
     * Reads in the same order writeToParcel writes. A null list reads back as null, and the cast
     * to CopyOnWriteArrayList is unchecked.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as CopyOnWriteArrayList<CreateContentItem>?) {
    }

    /**
     * The list goes through Java serialization rather than Parcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(default)
        parcel.writeSerializable(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateContent> {
        override fun createFromParcel(parcel: Parcel): CreateContent {
            return CreateContent(parcel)
        }

        override fun newArray(size: Int): Array<CreateContent?> {
            return arrayOfNulls(size)
        }
    }
}
