/*
 * Pairs a required list of Children layers with an optional Document that defaults to null.
 */
package com.brareto.wallpaper.ui.dialog.bound.bean

data class BoundDetailBean(
    val children: List<Children>,
    val document: Document? = null
)
