package com.brareto.wallpaper_app.common.bean

/**
 * describe : 基础的列表数据Bean
 */
data class BaseListBean<T>(
    var list: ArrayList<T>? = null,
    val code: String = "",
    var message: String? = "",
    val status: String = "",
    val version: Int = 0,
    val page_index: Int = 0,
    val page_size: Int = 0,
    val size: String = "",
    val total_page: Int = 0
)
