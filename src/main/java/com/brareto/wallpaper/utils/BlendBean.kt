/*
 * Holds a blend entry's id, icon and name and makes it Parcelable by hand. writeToParcel writes an
 * int and then two strings, and the private constructor reads them back in the same order, so both
 * must change together.
 */
package com.brareto.wallpaper.utils

import android.os.Parcel
import android.os.Parcelable

data class BlendBean(
    var id: Int,
    var icon: String,
    var name: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlendBean> = Creator()
    }

    class Creator : Parcelable.Creator<BlendBean> {
        override fun createFromParcel(parcel: Parcel): BlendBean {
            return BlendBean(parcel)
        }

        override fun newArray(size: Int): Array<BlendBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The !! makes unparcelling throw if either string was written as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(icon)
        parcel.writeString(name)
    }
}
