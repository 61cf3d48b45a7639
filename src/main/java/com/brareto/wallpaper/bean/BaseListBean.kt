/*
 * Like BaseBean, but the payload is a nullable ArrayList, null by default.
 */
package com.brareto.wallpaper.bean

data class BaseListBean<T>(var data: ArrayList<T>? = null)
