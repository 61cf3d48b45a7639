/*
 * Holds one result entry: a job list, a message id, a selected index and smallurl.
 */
package com.brareto.wallpaper_app.chat.bean

data class ResInfo(
    val joblist: List<String>,
    val msgid: String,
    val selectIndex: Int,
    val smallurl: String
)
