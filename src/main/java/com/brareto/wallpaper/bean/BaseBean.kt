/*
 * Generic wrapper whose data payload is nullable and null by default.
 */
package com.brareto.wallpaper.bean

data class BaseBean<T>(var data: T? = null)
