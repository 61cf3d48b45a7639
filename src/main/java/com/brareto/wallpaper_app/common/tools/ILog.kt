/*
 * Logging sink contract taking a level, tag and message.
 */
package com.brareto.wallpaper_app.common.tools

interface ILog {

    fun log(level: LogLevel, tag: String, content: String)
}
