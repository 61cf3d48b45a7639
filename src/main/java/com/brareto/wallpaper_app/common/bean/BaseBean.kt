/*
 * Wraps a payload of type T with code, message, status and version fields.
 */
package com.brareto.wallpaper_app.common.bean

data class BaseBean<T>(
    var data: T,
    var code: String = "",
    var message: String? = "",
    var status: String = "",
    var version: Int = 0
)
