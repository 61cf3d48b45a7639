/*
 * Carries width, height and view strings and makes them Parcelable so they can travel in a Bundle
 * or Intent.
 */
package com.brareto.wallpaper_app.aidraw.bean

import android.os.Parcel
import android.os.Parcelable

data class ViewSizeBean(val width:String?="",val height:String?="",val view:String?=""):Parcelable{
    companion object CREATOR : Parcelable.Creator<ViewSizeBean> {
        /**
         * Reads the three strings in the same order writeToParcel writes them; changing either
         * order would swap the fields.
         */
        override fun createFromParcel(parcel: Parcel): ViewSizeBean {
            return ViewSizeBean(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ViewSizeBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(width)
        parcel.writeString(height)
        parcel.writeString(view)
    }
}
