/*
 * Carries three float values for hue, saturation and lightness and flattens them into a Parcel,
 * either alone or nested inside HslColorBean.
 */
package com.brareto.wallpaper.bean

import android.os.Parcel
import android.os.Parcelable

data class HslColorDataBean(
    var HValue: Float = 0f,
    var SValue: Float = 0f,
    var LValue: Float = 0f,
) : Parcelable {
    /**
     * Reads the floats in the same H, S, L order that writeToParcel uses; any mismatch would shift
     * every value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(HValue)
        parcel.writeFloat(SValue)
        parcel.writeFloat(LValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HslColorDataBean> {
        override fun createFromParcel(parcel: Parcel): HslColorDataBean {
            return HslColorDataBean(parcel)
        }

        override fun newArray(size: Int): Array<HslColorDataBean?> {
            return arrayOfNulls(size)
        }
    }

}
