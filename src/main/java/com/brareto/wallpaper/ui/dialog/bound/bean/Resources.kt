/*
 * Groups guides, layer comps and slices lists for Document, with elements typed Any, so their
 * structure is not fixed.
 */
package com.brareto.wallpaper.ui.dialog.bound.bean

data class Resources(
    val guides: List<Any>,
    val layerComps: List<Any>,
    val slices: List<Any>
)
