/*
 * Carries six nullable fields, type, label, word, limit, hint and inputType, through a Parcel as
 * entries of CreateContentItem's words list. writeToParcel and the Parcel constructor must use
 * this same order. Each Int? field takes one slot when it is null and two when it has a value, so
 * any mismatch shifts every later read.
 */
package com.brareto.wallpaper_app.chat.bean

import android.os.Parcel
import android.os.Parcelable

data class CreateWord(
    val type:Int? = 0,
    val label:String? = "",
    var word:String? = "",
    val limit:Int? = 0,
    val hint:String? = "",
    val inputType:Int? = 0
): Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, type = 3 writes 1 and then 3, while a null type writes only 0, so the
        // reader skips the second readInt and yields null.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(label)
        parcel.writeString(word)
        // A limit of 0 is written as 1 and then 0, so it reads back as 0 rather than null.
        if (limit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limit)
        }
        parcel.writeString(hint)
        if (inputType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(inputType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateWord> {
        override fun createFromParcel(parcel: Parcel): CreateWord {
            return CreateWord(parcel)
        }

        override fun newArray(size: Int): Array<CreateWord?> {
            return arrayOfNulls(size)
        }
    }
}
