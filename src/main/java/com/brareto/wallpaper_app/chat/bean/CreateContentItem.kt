/*
 * Moves a titled group of CreateWord entries, the items of CreateContent's list, through a Parcel.
 * The title goes first as a string, then words as a single parcel value; CREATOR rebuilds the item
 * through the Parcel constructor in the same order.
 */
package com.brareto.wallpaper_app.chat.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.CopyOnWriteArrayList

data class CreateContentItem(
    val title: String? = "",
    var words:CopyOnWriteArrayList<CreateWord>? = null
): Parcelable {
    /**
     * readValue returns what writeValue stored. A null words list comes back null; otherwise the
     * list is cast unchecked to List<CreateWord> and copied into a new CopyOnWriteArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        (parcel.readValue(CreateWord::class.java.classLoader) as List<CreateWord>?)?.let { CopyOnWriteArrayList(it) })

    /**
     * The words list travels as a parcel value list of Parcelable entries.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeValue(words)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateContentItem> {
        override fun createFromParcel(parcel: Parcel): CreateContentItem {
            return CreateContentItem(parcel)
        }

        override fun newArray(size: Int): Array<CreateContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
