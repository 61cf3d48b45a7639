/*
 * One row of a page: its texts, a count and a next-button flag.
 */
package com.brareto.engine.debug_tool

data class PageItemData(
    var title: String? = null,
    var subTitle: String? = null,
    var context: String? = null,
    var count: String? = null,
    var showNextBtn: Boolean = true
)
