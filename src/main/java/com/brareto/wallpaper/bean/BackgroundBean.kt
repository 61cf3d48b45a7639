/*
 * Wraps a single string value, which is empty by default.
 */
package com.brareto.wallpaper.bean

data class BackgroundBean(var stringValue: String = "")
