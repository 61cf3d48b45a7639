/*
 * Carries a request string, a list of nested result entries and a target number through Android
 * Parcels. Each nullable non-string field is written behind an int presence flag, so a reader can
 * tell null from a value. The outer writeToParcel writes each nested entry inline through that
 * entry's own writeToParcel. The Parcel constructor reads the entries back through the nested
 * CREATOR, so both sides must keep the same field order.
 */
package com.brareto.wallpaper_app.aidraw.bean

import android.os.Parcel
import android.os.Parcelable

data class ProgressInfoBean(
    var reqInfo: String?="",
    var resInfo: ArrayList<ProgressResInfoBean>?= arrayListOf(),
    var target: Int? =2,
) : Parcelable {
    data class ProgressResInfoBean(
        var smallurl: String? = "",
        var joblist: ArrayList<String>? = arrayListOf(),
        var msgid: String?= "",
        var selectIndex: Int? = 1
    ):Parcelable{
        /**
         * Reads fields in the order writeToParcel wrote them; arguments run left to right, so the
         * flag int is consumed before the selectIndex int. A null selectIndex comes back as null,
         * not the default 1.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(smallurl)
            parcel.writeStringList(joblist)
            parcel.writeString(msgid)
            // Presence flag, then the value when present
            val index = selectIndex
            if (index == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(index)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProgressResInfoBean> {
            override fun createFromParcel(parcel: Parcel): ProgressResInfoBean {
                return ProgressResInfoBean(parcel)
            }

            override fun newArray(size: Int): Array<ProgressResInfoBean?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Mirrors writeToParcel field for field: a flag of 0 yields a null list, while flag 1 with
     * size 0 yields an empty list. With two entries, the stream after reqInfo is 1, 2, entry,
     * entry, then the target flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<ProgressResInfoBean>(size)
            repeat(size) {
                // Entries were written inline without a class header, so they are read with the
                // nested CREATOR directly.
                list.add(ProgressResInfoBean.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reqInfo)
        // Presence flag, then size and items when present
        val list = resInfo
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
        val targetValue = target
        if (targetValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(targetValue)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgressInfoBean> {
        override fun createFromParcel(parcel: Parcel): ProgressInfoBean {
            return ProgressInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<ProgressInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
