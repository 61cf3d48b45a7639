/*
 * Holds the full result of a creation task: status, size, reference info, image URLs and process
 * entries; styleList, successImgUrl items and taskModel are left untyped as Any.
 */
package com.brareto.wallpaper_app.chat.bean

data class CreateResult(
    val channelName: String,
    val height: Int,
    val modelType: String,
    val processInfoList: List<ProcessInfo>,
    val referSimilarity: Int,
    val referUrl: String,
    val styleList: Any,
    val successImgUrl: List<Any>,
    val taskHandleMessage: String,
    val taskHandleStatus: Int,
    val taskHandleTarget: Int,
    val taskId: String,
    val taskModel: Any,
    val text: String,
    val waitNum: Int,
    val waitTime: Int,
    val width: Int
)
