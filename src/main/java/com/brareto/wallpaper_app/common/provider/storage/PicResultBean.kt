/*
 * Holds one picture task's inputs, progress and nine-grid result URLs as a Parcelable data class
 * whose properties are all mutable and defaulted.
 */
package com.brareto.wallpaper_app.common.provider.storage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PicResultBean(
    /**
     * 任务ID
     */
    var taskId: String = "",

    /**
     * 用户的描述
     */
    var describe: String = "",

    /**
     * 样式ID
     */
    var style: String = "",


    var size: String = "",

    var model: String = "",

    /**
     * 使用的渠道
     */
    var channel: String = "",

    var status: Int = 0,
    var timeLeft: Long = 0,
    /**
     *  返回的结果 : 九宫格的结果集
     */
    var picUrl: ArrayList<String>? = null,

    var workId: String? = "",

    /**
     * 任务错误的提示语
     */
    var statusMessage: String? = "",

    var upscaleJobCount: Int = 0,
    /**
     * 升阶选择的九宫格
     */
    var selectUpscaleJob: Int = 0,
    /**
     * 存放到room时的ID
     */
    var id: Int? = null,

    ) : Parcelable
