/*
 * Generic page of results extending MainBaseResult; the items sit in data, which defaults to null.
 */
package com.brareto.wallpaper_app.chat.bean

import com.brareto.network.template.result.MainBaseResult

/**
 * Every paging field defaults to zero or false.
 */
data class MPageBean<T>(
    var endRow: Int = 0,
    var firstPage: Int = 0,
    var hasNextPage: Boolean = false,
    var hasPreviousPage: Boolean = false,
    var isFirstPage: Boolean = false,
    var isLastPage: Boolean = false,
    var lastPage: Int = 0,
    var data: ArrayList<T>? = null
) : MainBaseResult()
