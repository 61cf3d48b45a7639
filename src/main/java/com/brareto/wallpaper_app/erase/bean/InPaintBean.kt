/*
 * Holds the string fields of one in-paint task record and makes it Parcelable so it can be put in
 * a Bundle. writeToParcel writes eight strings in a fixed order, and Creator.createFromParcel
 * reads them back in that same order, so both lists must change together.
 */
package com.brareto.wallpaper_app.erase.bean

import android.os.Parcel
import android.os.Parcelable

class InPaintBean(
    var completed_at: String? = "", var created_at: String? = "", var image: String? = "",
    var processed_at: String = "", var progress: String = "", var return_type: String = "",
    var state: String = "", var task_id: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InPaintBean> = Creator()
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.completed_at)
        parcel.writeString(this.created_at)
        parcel.writeString(this.image)
        parcel.writeString(this.processed_at)
        parcel.writeString(this.progress)
        parcel.writeString(this.return_type)
        parcel.writeString(this.state)
        parcel.writeString(this.task_id)
    }

    class Creator : Parcelable.Creator<InPaintBean> {

        /**
         * The first three fields may be read back as null. The last five use !!, which holds
         * because their non-null properties are never written as null.
         */
        override fun createFromParcel(parcel: Parcel): InPaintBean =
            InPaintBean(
                completed_at = parcel.readString(),
                created_at = parcel.readString(), image = parcel.readString(),
                processed_at = parcel.readString()!!, progress = parcel.readString()!!,
                return_type = parcel.readString()!!, state = parcel.readString()!!,
                task_id = parcel.readString()!!
            )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<InPaintBean?> {
            return arrayOfNulls(size)
        }
    }
}
