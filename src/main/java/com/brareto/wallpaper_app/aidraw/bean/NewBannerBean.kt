/*
 * Carries one banner entry (id, title, image and link URLs) and lets Android pass it through a
 * Parcel; the secondary constructor reads fields in exactly the order writeToParcel writes them,
 * so both must change together.
 */
package com.brareto.wallpaper_app.aidraw.bean

import android.os.Parcel
import android.os.Parcelable

data class NewBannerBean(
    var id: Int? = 0,
    var title: String? = "",
    var image_url: String? = "",
    var link_url: String? = ""
):Parcelable {
    /**
     * Reads the presence flag first; a flag of 0 yields a null id without consuming a second int.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag tells whether the id is present
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(title)
        parcel.writeString(image_url)
        parcel.writeString(link_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewBannerBean> {
        override fun createFromParcel(parcel: Parcel): NewBannerBean {
            return NewBannerBean(parcel)
        }

        override fun newArray(size: Int): Array<NewBannerBean?> {
            return arrayOfNulls(size)
        }
    }
}
