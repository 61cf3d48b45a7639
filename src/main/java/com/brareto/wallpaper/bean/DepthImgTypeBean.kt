/*
 * Pairs an integer icon with a string value, defaulting to 0 and "".
 */
package com.brareto.wallpaper.bean

data class DepthImgTypeBean(var icon: Int = 0, var value: String = "")
