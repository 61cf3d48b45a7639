/*
 * Carries a case tag and its result text, and flattens both strings into a Parcel so that the
 * nested Creator can rebuild the object.
 */
package com.brareto.wallpaper_app.chat.bean

import android.os.Parcel
import android.os.Parcelable

data class CreateCase(
    val case_tag: String? = "", //默认案例标签
    val case_result: String? = "",//默认案例内容填充结果
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel.
        parcel.writeString(case_tag)
        parcel.writeString(case_result)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CreateCase> {
        override fun createFromParcel(parcel: Parcel): CreateCase {
            return CreateCase(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CreateCase?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateCase> = Creator()
    }
}
