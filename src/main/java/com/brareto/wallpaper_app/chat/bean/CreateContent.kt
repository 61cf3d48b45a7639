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
     * of the items to CreateContentItem is unchecked.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readArrayList(CreateContentItem::class.java.classLoader)
            ?.let { CopyOnWriteArrayList(it as List<CreateContentItem>) }) {
    }

    /**
     * The list is written item by item as Parcelable values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(default)
        parcel.writeList(list)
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
