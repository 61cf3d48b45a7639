/*
 * Describes one layer by name, type, edges, size, opacity, blending mode, visibility and image;
 * every property is nullable with a default, and only image can be reassigned.
 */
package com.brareto.wallpaper.ui.dialog.bound.bean

data class Children(
    val blendingMode: String? = "",
    val bottom: Int? = 0,
    val height: Int? = 0,
    var image: String? = "",
    val left: Int? = 0,
    val mask: Mask? = null,
    val name: String? = "",
    val opacity: Int? = 0,
    val right: Int? = 0,
    val top: Int? = 0,
    val type: String? = "",
    val visible: Boolean? = false,
    val width: Int? = 0
)
