package com.brareto.engine.debug_tool

/**
 * One page: title, whether refresh and add show, and its rows.
 */
data class PageData(
    var title: String? = null,
    var showRefresh: Boolean = false,
    var showAdd: Boolean = false,
    var items: ArrayList<PageItemData> = arrayListOf()
)
