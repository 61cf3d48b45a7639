/*
 * Holds the state of one drawing task (source image, model, style, last status shown, result image
 * URLs) and passes it between Android components as a Parcelable. The secondary constructor reads
 * fields in exactly the order writeToParcel writes them, so a field added, removed or moved must
 * change both together.
 */
package com.brareto.wallpaper_app.chat.bean

import android.os.Parcel
import android.os.Parcelable

data class WorkBean(
    //会话ID
    var taskId: String? = "",
    /*画画标题名称*/
    var title: String? = "",
    /*原图路径*/
    var pre_img:String? = "",
    /*模型类型*/
    var model_type: String? = "",
    /*风格名称*/
    var ckpt_path: String? = "",
    /*描述*/
    var desc: String? = "",
    /*画画任务等待时间*/
    var waitTime: Long? = 0,
    /*画画最后一次状态显示内容*/
    var taskHandleMessage:String? = "",
    /*画画最后一次显示的状态*/
    var taskHandleStatus:Int? = 0,
    /*画画结果图片地址列表*/
    var successImgUrl: ArrayList<String>? = arrayListOf()
):Parcelable{
    /**
     * Reads back in write order. A leading flag of 0 restores null, otherwise the next value is
     * read; for example waitTime 30 arrives as flag 1 then 30 and becomes 30L.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeString(title)
        parcel.writeString(pre_img)
        parcel.writeString(model_type)
        parcel.writeString(ckpt_path)
        parcel.writeString(desc)
        // Parcel has no nullable long, so a presence flag goes first for the reader to check.
        if (waitTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(waitTime!!)
        }
        parcel.writeString(taskHandleMessage)
        if (taskHandleStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(taskHandleStatus!!)
        }
        parcel.writeStringList(successImgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through the companion object named CREATOR, which delegates to
     * the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<WorkBean> {
        override fun createFromParcel(parcel: Parcel): WorkBean {
            return WorkBean(parcel)
        }

        override fun newArray(size: Int): Array<WorkBean?> {
            return arrayOfNulls(size)
        }
    }
}
