/*
 * Carries one list entry of fifteen nullable strings (text, image, tag, link and video fields) and
 * makes it Parcelable so it can be passed between Android components. writeToParcel and
 * CREATOR.createFromParcel pair up by position alone: the fifteen writeString calls and the
 * fifteen readString arguments both follow constructor order. Inserting or moving a field in one
 * place without the others shifts every later value into the wrong property.
 */
package com.brareto.wallpaper_app.main.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Each field defaults to an empty string when omitted, but can still be null when passed
 * explicitly or restored from a parcel.
 */
data class SchoolListBean(
    val content: String? = "",
    val id: String? = "",
    val image1: String? = "",
    val mode_type: String? = "",
    val order_num: String? = "",
    val story_id: String? = "",
    val style_type: String? = "",
    val tag: String? = "",
    val tag_name: String? = "",
    val title: String? = "",
    val resource_url: String? = "",
    val url: String? = "",
    val video_url: String? = "",
    val video_size: String? = "",
    val key_tags: String? = ""
) : Parcelable {

    /**
     * The order must match the constructor parameters, because createFromParcel reads
     * positionally; for example, swapping url and video_url here would swap them on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(id)
        parcel.writeString(image1)
        parcel.writeString(mode_type)
        parcel.writeString(order_num)
        parcel.writeString(story_id)
        parcel.writeString(style_type)
        parcel.writeString(tag)
        parcel.writeString(tag_name)
        parcel.writeString(title)
        parcel.writeString(resource_url)
        parcel.writeString(url)
        parcel.writeString(video_url)
        parcel.writeString(video_size)
        parcel.writeString(key_tags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SchoolListBean> {
        /**
         * The trailing comma is allowed in Kotlin argument lists and does not add a sixteenth
         * argument.
         */
        override fun createFromParcel(parcel: Parcel): SchoolListBean {
            return SchoolListBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Allocates a typed array of the requested size with every slot null, for the platform to
         * fill when it reads arrays of this bean.
         */
        override fun newArray(size: Int): Array<SchoolListBean?> {
            return arrayOfNulls(size)
        }
    }
}
