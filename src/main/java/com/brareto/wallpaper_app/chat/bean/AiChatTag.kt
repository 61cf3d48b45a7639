/*
 * Carries a chat tag's five nullable strings through an Android Parcel. writeToParcel writes id,
 * role_id, title, desc and pre_img in that order, and CREATOR reads them back through the Parcel
 * constructor.
 */
package com.brareto.wallpaper_app.chat.bean

import android.os.Parcel
import android.os.Parcelable

data class AiChatTag(
    var id:String? = "",
    var role_id:String? = "",
    var title:String? = "",
    var desc:String? = "",
    var pre_img:String? = ""
): Parcelable {
    /**
     * Reads must follow the write order exactly: all five fields are strings, so swapping two
     * reads would silently exchange their values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(role_id)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(pre_img)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AiChatTag> {
        override fun createFromParcel(parcel: Parcel): AiChatTag {
            return AiChatTag(parcel)
        }

        override fun newArray(size: Int): Array<AiChatTag?> {
            return arrayOfNulls(size)
        }
    }
}
