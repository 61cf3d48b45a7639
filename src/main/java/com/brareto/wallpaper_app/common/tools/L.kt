package com.brareto.wallpaper_app.common.tools

import android.util.Log

/**
 * The app's short log calls: each line goes to [log] with the tag "L", by default to logcat.
 */
object L {

    var log: ILog = object : ILog {
        override fun log(level: LogLevel, tag: String, content: String) {
            Log.println(Log.VERBOSE + level.ordinal, tag, content)
        }
    }

    fun d(content: String) = log.log(LogLevel.DEBUG, "L", content)

    fun e(content: String) = log.log(LogLevel.ERROR, "L", content)
}
