/*
 * Groups ResInfo entries under one integer target within a CreateResult.
 */
package com.brareto.wallpaper_app.chat.bean

data class ProcessInfo(
    val resInfo: List<ResInfo>,
    val target: Int
)
