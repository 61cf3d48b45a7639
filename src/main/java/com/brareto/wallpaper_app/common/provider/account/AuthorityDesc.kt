/*
 * Carries an authority record with its expiry flag and time strings, and flattens it to a Parcel
 * by hand. writeToParcel and CREATOR.createFromParcel must handle fields in the same order, with
 * an int marker before each nullable non-string field.
 */
package com.brareto.wallpaper_app.common.provider.account

import android.os.Parcel
import android.os.Parcelable

data class AuthorityDesc(
    val authority: Authority? = Authority(),
    val isExpired: Boolean? = false,
    val openedTime: String? = "",
    val remainDay: String? = "",
    val remainTime: String? = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 marker tells the reader whether the nested Authority's fields follow; null writes
        // only 0.
        if (authority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            authority.writeToParcel(parcel, flags)
        }
        // Non-null takes two ints (marker 1, then 1 for true or 0 for false); null writes only 0.
        if (isExpired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isExpired) 1 else 0)
        }
        // Strings need no marker because writeString itself records null.
        parcel.writeString(openedTime)
        parcel.writeString(remainDay)
        parcel.writeString(remainTime)
    }

    companion object CREATOR : Parcelable.Creator<AuthorityDesc> {
        override fun createFromParcel(parcel: Parcel): AuthorityDesc {
            val authority =
                if (parcel.readInt() == 0) null
                else Authority.CREATOR.createFromParcel(parcel)
            val isExpired =
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0
            val openedTime = parcel.readString()
            val remainDay = parcel.readString()
            val remainTime = parcel.readString()

            return AuthorityDesc(
                authority,
                isExpired,
                openedTime,
                remainDay,
                remainTime
            )
        }

        override fun newArray(size: Int): Array<AuthorityDesc?> {
            return arrayOfNulls(size)
        }
    }

}
