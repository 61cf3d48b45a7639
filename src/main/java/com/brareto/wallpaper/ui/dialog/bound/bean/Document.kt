/*
 * Holds a width, a height and a Resources instance, and BoundDetailBean refers to it as its
 * optional document.
 */
package com.brareto.wallpaper.ui.dialog.bound.bean

data class Document(
    val height: Int,
    val resources: Resources,
    val width: Int
)
