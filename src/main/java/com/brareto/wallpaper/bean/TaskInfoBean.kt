/*
 * Holds the state of one generation task and carries it across Android Parcels. Its mutable,
 * mostly nullable fields have defaults. writeToParcel flattens them in declaration order, and the
 * Parcel constructor reads them back in that same order. The CREATOR companion sends each incoming
 * Parcel to that constructor. Nullable numbers, booleans, nested Parcelables and the two bean
 * lists each get a leading int flag (0 for null, 1 for present); strings and the string list rely
 * on Parcel's own null marking. The format has no names or tags, so the reader and writer must
 * always change together.
 */
package com.brareto.wallpaper.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

//生成任务返回
data class TaskInfoBean(
    var channelName: String? = "",  //渠道
    var modelType: String? = "",  //模型类型
    var processInfoList: ArrayList<ProgressInfoBean>? = ArrayList(),   //实时进度
    var styleList: ArrayList<SubmitStyleBean>? = ArrayList(),     //用户输入的风格
    var successImgUrl: ArrayList<String>? = ArrayList(),
    var coverPic: String? = "",  //当前结果
    var taskHandleMessage: String? = "",  //消息提示
    var taskHandleStatus: Int? = 0,  //会话处理状态 1：表示已处理完成；0：表示未处理完成；2：错误会话；3：超时
    var taskHandleTarget: Int? = 2,
    var taskId: String? = "",
    var text: String? = "",
    var waitTime: Long? = 0,   //预估确认处理进度 毫秒后
    var height: String? = "",  //高
    var width: String? = "",    //宽
    var scale: String? = "9:16",    //比例
    var referUrl: String? = "",     //原图地址
    var referSimilarity: Int? = 0,  //0-100
    var taskModel: TaskModel? = null,     //任务模板，模板类型，由该值确定是否生成视频
    var reDoable: Int? = 1,  //可用生成次数
    var resultType: Int? = 1,  //生成内容类型，1：图片；2：视频
    var title: String? = "",
    var modelName: String? = "",
    var remoteImageUrl: String? = "",   //原图地址
    var viewSize: ViewSizeBean? = null,
    var modelId: String = "", //模型类别
    var needText: Boolean? = true,    //是否带提示词
    var needMask: Boolean? = false,    //是否要蒙版
    var maskUrl: String? = "",   //蒙版url
    var realMask: String? = "",   //实际蒙版url
    var showMask: String? = "",      //展示在上传区域的蒙版地址
    var vipOnly: Boolean? = false,
    var galleryId: Int? = 0, //分类id
    var need_face: Boolean? = false,  //是否裁切脸部
    var need_crop:  Boolean? = true, //是否裁切下载图
    var detailUrl: String? = "",
    var detailType: String? = "1",  //环绕气泡1 单面 2 双面旋转图
    var referType: String? = "0",    //图片参考类型，0表示图片生成图片，1表示文字生成图片，2表示风格化，3表示换脸套图
    var coverWidth: Int? = 512,
    var coverHeight: Int? = 512,
    var videoDuring: Int? = 15, //视频时长s
    var audioUrl: String? = null,
    var audioBgm: String? = null,
    var isLocalSource: Boolean? = false
) : Parcelable {
    // Reads the values by position, so each argument must sit at the same index in both the
    // parameter list and writeToParcel. Defaults do not apply here: a field written as null comes
    // back as null, so a null scale is not restored to "9:16".
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.let {
            // A flag of 0 means the list was null. Otherwise a size and that many elements follow.
            // For example, two entries arrive as 1, 2, e0, e1 and give a two-item list, while an
            // empty list arrives as 1, 0 and gives an empty list that is not null.
            if (it.readInt() == 0) {
                null
            } else {
                val size = it.readInt()
                // The capacity is preset from the size that was read, so adding the elements does
                // not grow the list.
                val list = ArrayList<ProgressInfoBean>(size)
                // Each element is read with the creator that parcelize gives ProgressInfoBean.
                // Elements carry no flag of their own, so each one must be present.
                repeat(size) { _ ->
                    list.add(parcelableCreator<ProgressInfoBean>().createFromParcel(it))
                }
                list
            }
        },
        parcel.let {
            // Same layout as the progress list: a flag, then a size, then each SubmitStyleBean
            // with no per-item flag.
            if (it.readInt() == 0) {
                null
            } else {
                val size = it.readInt()
                val list = ArrayList<SubmitStyleBean>(size)
                repeat(size) { _ ->
                    list.add(parcelableCreator<SubmitStyleBean>().createFromParcel(it))
                }
                list
            }
        },
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.let {
            // taskHandleStatus is read as a flag, then an int. A timeout status of 3 arrives as 1,
            // 3.
            if (it.readInt() == 0) {
                null
            } else {
                it.readInt()
            }
        },
        parcel.let {
            if (it.readInt() == 0) {
                null
            } else {
                it.readInt()
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.let {
            // The presence flag is an int but the value that follows is a long, so two reads of
            // different widths are taken here.
            if (it.readInt() == 0) {
                null
            } else {
                it.readLong()
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.let {
            if (it.readInt() == 0) {
                null
            } else {
                it.readInt()
            }
        },
        parcel.let {
            // A present taskModel is followed straight away by its own fields, which its creator
            // consumes.
            if (it.readInt() == 0) {
                null
            } else {
                parcelableCreator<TaskModel>().createFromParcel(it)
            }
        },
        parcel.let {
            if (it.readInt() == 0) {
                null
            } else {
                it.readInt()
            }
        },
        parcel.let {
            if (it.readInt() == 0) {
                null
            } else {
                it.readInt()
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.let {
            // viewSize uses the same flag-then-nested-object layout. The read right after it is
            // modelId, which has no flag and fails with a NullPointerException if the slot holds a
            // null string.
            if (it.readInt() == 0) {
                null
            } else {
                parcelableCreator<ViewSizeBean>().createFromParcel(it)
            }
        },
        parcel.readString()!!,
        parcel.let {
            // Booleans take two ints, a flag and then 1 or 0. A needText of false arrives as 1, 0
            // and reads back as false. A null arrives as a single 0.
            if (it.readInt()  == 0){
                null
            } else{
                it.readInt() != 0
            }
        },
        parcel.let {
            if (it.readInt()  == 0){
                null
            } else{
                it.readInt() != 0
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.let {
            if (it.readInt()  == 0){
                null
            } else{
                it.readInt() != 0
            }
        },
        parcel.let {
            // galleryId is a plain int behind a flag, read between the vipOnly and need_face
            // booleans.
            if (it.readInt()  == 0){
                null
            } else{
                it.readInt()
            }
        },
        parcel.let {
            if (it.readInt()  == 0){
                null
            } else{
                it.readInt() != 0
            }
        },
        parcel.let {
            if (it.readInt()  == 0){
                null
            } else{
                it.readInt() != 0
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.let {
            // coverWidth, coverHeight and videoDuring follow in that order, each as a flag and an
            // int.
            if (it.readInt() == 0) {
                null
            } else {
                it.readInt()
            }
        },
        parcel.let {
            if (it.readInt() == 0) {
                null
            } else {
                it.readInt()
            }
        },
        parcel.let {
            if (it.readInt() == 0) {
                null
            } else {
                it.readInt()
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.let {
            // isLocalSource is the final slot. Nothing is read after it, so any new field must be
            // appended to both sides at the same place.
            if (it.readInt() == 0) {
                null
            } else {
                it.readInt() != 0
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelName)
        parcel.writeString(modelType)
        // Mirrors the reader. A null list writes only 0; a present list writes 1, its size, then
        // each element's own fields.
        if (processInfoList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(processInfoList!!.size)
            processInfoList!!.forEach {
                // Each element writes its fields with no header, so the reader can hand the Parcel
                // straight to that element type's creator.
                it.writeToParcel(parcel, flags)
            }
        }

        if (styleList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(styleList!!.size)
            styleList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // writeStringList marks null by itself, and createStringArrayList on the reading side
        // returns null for it.
        parcel.writeStringList(successImgUrl)
        parcel.writeString(coverPic)
        parcel.writeString(taskHandleMessage)

        // Boxed ints are written as 1 and then the value, or a lone 0 when null.
        if (taskHandleStatus == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(taskHandleStatus!!)
        }

        if (taskHandleTarget == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(taskHandleTarget!!)
        }

        parcel.writeString(taskId)
        parcel.writeString(text)

        // The flag is written as an int and the value as a long, matching the two reads in the
        // constructor.
        if (waitTime == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(waitTime!!)
        }

        parcel.writeString(height)
        parcel.writeString(width)
        parcel.writeString(scale)
        parcel.writeString(referUrl)

        if (referSimilarity == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(referSimilarity!!)
        }

        if (taskModel == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The nested model writes its fields inline, straight after the presence flag.
            taskModel!!.writeToParcel(parcel, flags)
        }

        if (reDoable == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(reDoable!!)
        }

        if (resultType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(resultType!!)
        }
        parcel.writeString(title)
        parcel.writeString(modelName)
        parcel.writeString(remoteImageUrl)

        if (viewSize == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            viewSize!!.writeToParcel(parcel, flags)
        }
        // modelId is non-nullable, so it is written with no flag; the reader relies on that with
        // !!.
        parcel.writeString(modelId)

        if (needText == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The boolean is stored as 1 for true and 0 for false, after the presence flag.
            parcel.writeInt(if (needText == true) 1 else 0)
        }

        if (needMask == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (needMask == true) 1 else 0)
        }

        parcel.writeString(maskUrl)
        parcel.writeString(realMask)
        parcel.writeString(showMask)

        if (vipOnly == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (vipOnly == true) 1 else 0)
        }

        // galleryId keeps its slot between vipOnly and need_face, as the reader expects.
        if (galleryId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(galleryId!!)
        }

        if (need_face == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (need_face == true) 1 else 0)
        }

        if (need_crop == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (need_crop == true) 1 else 0)
        }

        parcel.writeString(detailUrl)
        parcel.writeString(detailType)
        parcel.writeString(referType)

        // The cover size and video length are written as flag-plus-int in the same order they are
        // read.
        if (coverWidth == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(coverWidth!!)
        }

        if (coverHeight == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(coverHeight!!)
        }

        if (videoDuring == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(videoDuring!!)
        }
        // The audio strings default to null, and writeString records that null without a separate
        // flag.
        parcel.writeString(audioUrl)
        parcel.writeString(audioBgm)

        // This is the last write and must stay aligned with the last read in the constructor.
        if (isLocalSource == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLocalSource == true) 1 else 0)
        }
    }

    // Returning 0 declares that no file descriptors are among the contents.
    override fun describeContents(): Int {
        return 0
    }

    // A companion named CREATOR becomes the static CREATOR field that Android looks up when
    // rebuilding this type from a Parcel.
    companion object CREATOR : Parcelable.Creator<TaskInfoBean> {
        override fun createFromParcel(parcel: Parcel): TaskInfoBean {
            return TaskInfoBean(parcel)
        }

        /**
         * The array is only allocated; every slot starts as null.
         */
        override fun newArray(size: Int): Array<TaskInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
