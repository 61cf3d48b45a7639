/*
 * Holds twelve optional VIP flags and counts and moves them between components as a Parcelable.
 * writeToParcel writes each property with Parcel.writeValue, and CREATOR reads them back with
 * readValue in the same order, so a null Int? or Boolean? stays null across the trip. The defaults
 * of 0 and false apply only when a constructor argument is omitted, never to values read from a
 * parcel. Adding, removing or reordering a property needs the same change in the write list and in
 * the read call sequence.
 */
package com.brareto.wallpaper_app.common.provider.account

import android.os.Parcel
import android.os.Parcelable

/**
 * The VIP rights of user/newVipInfo (authorityDesc.authority); the editor gets them as the
 * provider center's Authority (AppMainProviderImpl.getVipInfo).
 */
data class Authority(
    val cloudStoragetNum: Int? = 0,
    val isAblumStorage: Boolean? = false,
    val isDownloadVideo: Boolean? = false,
    val isEnaCustomWM: Boolean? = false,
    val isEnableFullAnimate: Boolean? = false,
    val isEraseWM: Boolean? = false,
    val isLosslessCompress: Boolean? = false,
    val isPrivateICloud: Boolean? = false,
    val isShowIdentityIcon: Boolean? = false,
    val isSuportMake1080P: Boolean? = false,
    val isSupportFiveTime: Boolean? = false,
    val supportRe1080PhotoNum: Int? = 0,
) : Parcelable {
    /**
     * No file descriptors are written, so the result is 0.
     */
    override fun describeContents(): Int = 0

    /** Each field goes as a value written with its type (null kept), in declaration order. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(
            cloudStoragetNum, isAblumStorage, isDownloadVideo, isEnaCustomWM, isEnableFullAnimate,
            isEraseWM, isLosslessCompress, isPrivateICloud, isShowIdentityIcon, isSuportMake1080P,
            isSupportFiveTime, supportRe1080PhotoNum
        ).forEach { parcel.writeValue(it) }
    }

    companion object CREATOR : Parcelable.Creator<Authority> {
        override fun createFromParcel(parcel: Parcel): Authority {
            val loader = Authority::class.java.classLoader
            // Each int() or bool() call consumes the next value, so the constructor's argument
            // order must match the write order: one int, ten booleans, then one int. A mismatch
            // fails the cast at read time.
            fun int() = parcel.readValue(loader) as Int?
            fun bool() = parcel.readValue(loader) as Boolean?
            return Authority(
                int(), bool(), bool(), bool(), bool(), bool(), bool(), bool(), bool(), bool(), bool(), int()
            )
        }

        /**
         * Parcel fills this array, and its entries start as null.
         */
        override fun newArray(size: Int): Array<Authority?> = arrayOfNulls(size)
    }
}
