/*
 * Holds status fields for a creation task, including its id and queue wait figures.
 */
package com.brareto.wallpaper_app.chat.bean

data class CreateRequestStatus(
    val taskHandleMessage: String,
    val taskHandleStatus: Int,
    val taskHandleTarget: Int,
    val taskId: String,
    val waitTime: Int,
    val wait_num: Int
)
