/*
 * Holds event key constants for the main package.
 */
package com.brareto.wallpaper_app.main

object MainEventKey {
    /**
     * 退出登录
     */
    const val KEY_LOGOUT = "logout"
}
