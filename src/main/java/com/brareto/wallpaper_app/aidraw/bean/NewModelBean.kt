/*
 * Holds one drawing model, with nested keyword, size, style and banner lists, and converts it to
 * and from an Android Parcel. writeToParcel emits fields in a fixed order and the Parcel
 * constructor reads them back in that same order, so adding, removing or reordering a field means
 * editing both sides together. Each nested element is written by its own writeToParcel and rebuilt
 * through its type's CREATOR, which ties this layout to those of Keyword, SizeBean, ArtTypeBean
 * and NewBannerBean.
 */
package com.brareto.wallpaper_app.aidraw.bean

import android.os.Parcel
import android.os.Parcelable

data class NewModelBean(
    val cmdName: String? = "",
    val des: String? = "",
    val image: Int? = 0,
    val isVip: Boolean? = false,
    val keywords: ArrayList<Keyword>? = null,
    val name: String? = "",
    var size: ArrayList<SizeBean>? = null,
    var style: ArrayList<ArtTypeBean>? = null,
    val banner: ArrayList<NewBannerBean>? = null,
    val workType: String? = "",
    val order_num: String? = ""

) : Parcelable {
    // Nullable values are preceded by a presence flag; lists also carry their length
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            // count sets the list's capacity and how many elements are read; an empty list was
            // written as flag 1, count 0 and comes back as an empty list, not null.
            val count = parcel.readInt()
            ArrayList<Keyword>(count).apply {
                repeat(count) { add(Keyword.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val count = parcel.readInt()
            ArrayList<SizeBean>(count).apply {
                repeat(count) { add(SizeBean.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else {
            val count = parcel.readInt()
            ArrayList<ArtTypeBean>(count).apply {
                repeat(count) { add(ArtTypeBean.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else {
            val count = parcel.readInt()
            ArrayList<NewBannerBean>(count).apply {
                repeat(count) { add(NewBannerBean.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cmdName)
        parcel.writeString(des)
        val image = image
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(image)
        }
        val isVip = isVip
        if (isVip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean travels as an int: flag 1 then 0 decodes to false via the != 0 check,
            // while a lone flag 0 decodes to null.
            parcel.writeInt(if (isVip) 1 else 0)
        }
        val keywords = keywords
        if (keywords == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing the size before the elements tells the reader how many to consume; two
            // keywords, for example, produce 1, 2, then each keyword's own fields.
            parcel.writeInt(keywords.size)
            for (keyword in keywords) {
                keyword.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(name)
        val size = size
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(size.size)
            for (bean in size) {
                bean.writeToParcel(parcel, flags)
            }
        }
        val style = style
        if (style == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(style.size)
            for (bean in style) {
                bean.writeToParcel(parcel, flags)
            }
        }
        val banner = banner
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(banner.size)
            for (bean in banner) {
                bean.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(workType)
        parcel.writeString(order_num)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Acts as the Parcelable.Creator used when unparceling; newArray returns an array of nulls of
     * the requested size.
     */
    companion object CREATOR : Parcelable.Creator<NewModelBean> {
        override fun createFromParcel(parcel: Parcel): NewModelBean {
            return NewModelBean(parcel)
        }

        override fun newArray(size: Int): Array<NewModelBean?> {
            return arrayOfNulls(size)
        }
    }
}
