/*
 * Recursive tree node; elements, which has no default, nests child nodes.
 */
package com.brareto.wallpaper.bean

import java.util.ArrayList

data class TreeElement(
    val id: String? = "",
    val type: String? = "",
    val elements: ArrayList<TreeElement>?,
)
