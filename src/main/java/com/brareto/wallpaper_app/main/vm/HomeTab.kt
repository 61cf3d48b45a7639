/*
 * Lists the home screen tabs; HomeViewModel starts on MAKE.
 */
package com.brareto.wallpaper_app.main.vm

enum class HomeTab {
    CHAT,MAKE,CASE,SCHOOL,MINE
}
