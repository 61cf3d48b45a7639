/*
 * Bundles a main color with start and end colors for hue, saturation and lightness, plus an
 * HslColorDataBean of float values, and moves them all through an Android Parcel. The parcel
 * constructor reads seven ints and then the nested bean in exactly the order writeToParcel writes
 * them, so adding or reordering a field means changing both.
 */
package com.brareto.wallpaper.bean

import android.os.Parcel
import android.os.Parcelable

data class HslColorBean(
    var mainColor: Int = 0,
    var HStartColor: Int = 0,
    var HEndColor: Int = 0,
    var SStartColor: Int = 0,
    var SEndColor: Int = 0,
    var LStartColor: Int = 0,
    var LEndColor: Int = 0,
    var colorDataBean: HslColorDataBean = HslColorDataBean(),
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        HslColorDataBean.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mainColor)
        parcel.writeInt(HStartColor)
        parcel.writeInt(HEndColor)
        parcel.writeInt(SStartColor)
        parcel.writeInt(SEndColor)
        parcel.writeInt(LStartColor)
        parcel.writeInt(LEndColor)
        // The nested bean is written inline with no marker, so the reader must call its CREATOR at
        // this same position.
        colorDataBean.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HslColorBean> {
        override fun createFromParcel(parcel: Parcel): HslColorBean {
            return HslColorBean(parcel)
        }

        override fun newArray(size: Int): Array<HslColorBean?> {
            return arrayOfNulls(size)
        }
    }

}
