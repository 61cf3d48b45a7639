/*
 * Holds the state of an AI task (id, wait time, queue count, message, status and target codes) and
 * passes it between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * handle the six fields in constructor order, so the two must change together.
 */
package com.brareto.wallpaper.bean

import android.os.Parcel
import android.os.Parcelable

import com.brareto.network.template.result.MainBaseResult

data class AITaskBean(
    var taskId: String,
    var waitTime: Int,
    var wait_num: Int,
    var taskHandleMessage: String = "",
    var taskHandleStatus: Int,
    var taskHandleTarget: Int
) : MainBaseResult(), Parcelable {

    /**
     * A Parcel stores values by position, not by name, so this order must match the reads in
     * createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeInt(waitTime)
        parcel.writeInt(wait_num)
        parcel.writeString(taskHandleMessage)
        parcel.writeInt(taskHandleStatus)
        parcel.writeInt(taskHandleTarget)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AITaskBean> {
        override fun createFromParcel(parcel: Parcel): AITaskBean {
            // Both strings are unwrapped with !!, so reading a null string here throws a
            // NullPointerException.
            return AITaskBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AITaskBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AITaskBean> = Creator()
    }
}
