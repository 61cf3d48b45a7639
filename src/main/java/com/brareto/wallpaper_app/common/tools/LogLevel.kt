/*
 * Log severities ordered from least to most severe.
 */
package com.brareto.wallpaper_app.common.tools

enum class LogLevel{
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    ASSERT
}
