/*
 * Pairs an integer id with a name and makes the pair Parcelable, writing and reading the int first
 * and then the string, in matching order.
 */
package com.brareto.wallpaper.bean

import android.os.Parcel
import android.os.Parcelable

data class FilterTagListBean(
    var id:Int = 0,
    var name:String = ""
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FilterTagListBean> {
        override fun createFromParcel(parcel: Parcel): FilterTagListBean {
            return FilterTagListBean(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FilterTagListBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterTagListBean> = Creator()
    }
}
