/*
 * Holds the data of one task with its progress entries, styles, result URLs, timing and size, and
 * lets Android carry it between components by flattening it into a Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in exactly the same order, because a Parcel stores
 * values with no names. Nullable numbers and nested beans are written with a leading 1 or 0
 * presence flag. Lists of beans get that flag plus an element count. Android rebuilds instances
 * through the static CREATOR.
 */
package com.brareto.wallpaper_app.aidraw.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field has a non-null default except size. So a default-built task still parcels each field
 * with a 1 flag, and only size gets the 0 flag.
 */
data class TaskInfoBean(
    var id: String? = "",
    var channelName: String? = "",
    var modelType: String? = "",
    var processInfoList: ArrayList<ProgressInfoBean>? = arrayListOf(),
    var styleList: ArrayList<SubmitStyleBean>? = arrayListOf(),
    var successImgUrl: ArrayList<String>? = arrayListOf(),//成功的url
    var resultUrls: ArrayList<String>? = arrayListOf(),
    var taskHandleMessage: String? = "",
    var taskHandleStatus: Int? = 0,//任务处理状态
    var workStatus: String? = "",//任务状态
    var taskHandleTarget: Int? = 2,
    var task_id: String? = "",//服务器任务id
    var text: String? = "",
    var waitTime: Long? = 0L,
    var h: String? = "",
    var w: String? = "",
    var referUrl: String? = "",
    var referSimilarity: Int? = 0,
    var createTime: Long? = 0L,//任务创建时间
    var title: String? = "",
    var modelName: String? = "",
    var remoteImageUrl: String? = "",
    var size: ViewSizeBean? = null
) : Parcelable {
    /**
     * Each read consumes the next value the writer produced. Adding, removing or reordering a
     * field on one side only shifts every later read and corrupts the rest of the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<ProgressInfoBean>().apply {
            // The count follows the presence flag. For two entries the stream holds 1, 2, entry,
            // entry.
            repeat(parcel.readInt()) {
                // Each entry is read by ProgressInfoBean's own CREATOR, so it must read exactly
                // what that class's writeToParcel wrote.
                add(ProgressInfoBean.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<SubmitStyleBean>().apply {
            // Same flag, count and elements layout as the progress list, using SubmitStyleBean's
            // CREATOR.
            repeat(parcel.readInt()) {
                add(SubmitStyleBean.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ViewSizeBean.CREATOR.createFromParcel(parcel)
    )

    /**
     * Writes fields in the order the Parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(channelName)
        parcel.writeString(modelType)
        // A null list writes only 0, while an empty list writes 1 then 0. This keeps null and
        // empty distinct after a round trip.
        processInfoList.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.size)
                forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        styleList.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.size)
                forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // writeStringList handles null itself, and the matching createStringArrayList gives null
        // back, so these lists need no extra flag.
        parcel.writeStringList(successImgUrl)
        parcel.writeStringList(resultUrls)
        parcel.writeString(taskHandleMessage)
        // An Int cannot be written as null, so the flag decides whether the reader takes a
        // following int or yields null.
        taskHandleStatus.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        parcel.writeString(workStatus)
        taskHandleTarget.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        parcel.writeString(task_id)
        parcel.writeString(text)
        waitTime.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(this)
            }
        }
        parcel.writeString(h)
        parcel.writeString(w)
        parcel.writeString(referUrl)
        referSimilarity.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        createTime.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(this)
            }
        }
        parcel.writeString(title)
        parcel.writeString(modelName)
        parcel.writeString(remoteImageUrl)
        // The nested size bean writes its own fields inline after the flag, with no length. Its
        // layout must stay in step with ViewSizeBean's CREATOR.
        size.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                this.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TaskInfoBean> {
        override fun createFromParcel(parcel: Parcel): TaskInfoBean {
            return TaskInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<TaskInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskInfoBean> = Creator()
    }

}
