/*
 * Describes one page: its title, its menu and button flags, and the rows it lists.
 */
package com.brareto.engine.debug_tool

data class PageData(
    var title: String? = null,
    var isMenu: Boolean = false,
    var showRefreshBtn: Boolean = false,
    var showAdd: Boolean = false,
    var subItemData: ArrayList<PageItemData> = arrayListOf()
)
