package com.brareto.wallpaper.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

/**
 * @attr msgid 聊天消息id
 * @attr joblist aigc回复的图片列表
 * @attr smallurl 图片地址
 * @attr selectIndex 回传选择指定序号
 */
@Parcelize
data class ProgressResInfoBean(
    var smallurl: String? = "",
    var joblist: ArrayList<String>? = ArrayList(),
    var msgid: String? = "",
    var selectIndex: Int? = 1
) : Parcelable
