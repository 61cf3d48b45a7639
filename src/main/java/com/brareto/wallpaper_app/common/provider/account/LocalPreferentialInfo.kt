/*
 * Parcelable holder of string-keyed long limit times, written as a count followed by alternating
 * key and value entries.
 */
package com.brareto.wallpaper_app.common.provider.account

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class LocalPreferentialInfo(
    var limitTimes: Map<String,Long> = mutableMapOf()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells the reader how many pairs to consume, so an empty map writes only 0.
        parcel.writeInt(limitTimes.size)
        for ((key, value) in limitTimes) {
            parcel.writeString(key)
            parcel.writeLong(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<LocalPreferentialInfo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): LocalPreferentialInfo {
            val size = parcel.readInt()
            // keys are stored as read, even when null
            val limitTimes = LinkedHashMap<String?, Long>(size)
            repeat(size) {
                val key = parcel.readString()
                val value = parcel.readLong()
                limitTimes[key] = value
            }
            // LinkedHashMap keeps parcel order. The unchecked cast only relabels the type, so a
            // null key can remain inside the map.
            return LocalPreferentialInfo(limitTimes as Map<String, Long>)
        }

        override fun newArray(size: Int): Array<LocalPreferentialInfo?> {
            return arrayOfNulls(size)
        }
    }

}
