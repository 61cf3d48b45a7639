/*
 * Holds no fields. Its parcel form is one int that createFromParcel reads and discards, so it
 * always takes exactly one int slot inside BannerBean's parcel.
 */
package com.brareto.wallpaper_app.common.provider.main

import android.os.Parcel
import android.os.Parcelable

class ExInfo() : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The value itself is never checked when read.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExInfo> {
        override fun createFromParcel(parcel: Parcel): ExInfo {
            // consume the marker written by writeToParcel
            parcel.readInt()
            return ExInfo()
        }

        override fun newArray(size: Int): Array<ExInfo?> {
            return arrayOfNulls(size)
        }
    }
}
