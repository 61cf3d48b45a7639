/*
 * Fixed values for the AI drawing service: VIP flags as strings, plus integer channel, target and
 * task status codes, with failure as -1.
 */
package com.brareto.wallpaper_app.aidraw

object ProtocolNum {

    const val QINIU_KEY_NAME = "AiDraw"

    const val USER_VIP_INFO_VIP = "1"
    const val USER_VIP_INFO_NORMAL = "0"

    const val TASK_CHANNEL_NORMAL = 0
    const val TASK_CHANNEL_VIP = 1

    const val TASK_TARGET_SMALL =  1
    const val TASK_TARGET_BIG =  2

    const val TASK_STATUS_ON_QUEUE = 0
    const val TASK_STATUS_SUCCESS = 1
    const val TASK_STATUS_ON_DEAL = 2
    const val TASK_STATUS_FAILED = -1
}
