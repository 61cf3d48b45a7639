/*
 * Moves five nullable size strings and a nullable VIP flag through a Parcel, with the constructor
 * reading back in exactly the order writeToParcel writes.
 */
package com.brareto.wallpaper_app.aidraw.bean

import android.os.Parcel
import android.os.Parcelable

data class SizeBean(val hd:String?=null,
                    val des:String?="",
                    val view:String?="",
                    val h:String?="",
                    val w:String?="",
                    val isVip:Boolean? = false
):Parcelable {
    /**
     * When present, the Boolean takes two ints: true is written as 1, 1 and false as 1, 0. Null is
     * a single 0 and reads back as null rather than false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hd)
        parcel.writeString(des)
        parcel.writeString(view)
        parcel.writeString(h)
        parcel.writeString(w)
        // Presence flag, then the value when present
        val vip = isVip
        if (vip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (vip) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Lets Parcel readers rebuild single instances and arrays of this class.
     */
    companion object CREATOR : Parcelable.Creator<SizeBean> {
        override fun createFromParcel(parcel: Parcel): SizeBean {
            return SizeBean(parcel)
        }

        override fun newArray(size: Int): Array<SizeBean?> {
            return arrayOfNulls(size)
        }
    }

}
