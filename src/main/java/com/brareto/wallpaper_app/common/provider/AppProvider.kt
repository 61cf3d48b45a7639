/*
 * Module-provider contract through which other modules read the app's version and channel, trigger
 * deferred setup, and measure or clear the app's whole cache.
 */
package com.brareto.wallpaper_app.common.provider

import com.brareto.architecture.provider.ModuleProvider

interface AppProvider : ModuleProvider {

    /** 获取应用版本名称 */
    fun getAppVersionName(): String
    /** 获取应用版本号 */
    fun getAppVersionCode(): Int
    // 获取渠道名
    val channel: String
    /** 延迟初始化 */
    fun delayInit()
    /** 获取APP所有缓存大小 */
    fun getTotalAppCacheSize(): String
    /** 清空APP所有缓存 */
    fun clearAllCache()
}
