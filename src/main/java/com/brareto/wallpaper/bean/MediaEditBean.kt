/*
 * Holds a name, an effect id and an icon value; as a data class, equality compares all three.
 */
package com.brareto.wallpaper.bean

data class MediaEditBean(var name: String, var effectId: Int, var iconRes: Int)
