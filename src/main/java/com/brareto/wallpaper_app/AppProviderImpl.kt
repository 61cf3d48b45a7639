/*
 * Supplies the channel name, cache clearing and cache size, version data and deferred SDK setup to
 * callers of AppProvider.
 */
package com.brareto.wallpaper_app

import com.brareto.architecture.base.application
import com.brareto.wallpaper_app.common.App
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.AppProvider
import com.brareto.wallpaper_app.common.tools.CacheUtils
import com.brareto.wallpaper_app.common.tools.StatsUtil
import com.tencent.bugly.crashreport.CrashReport

class AppProviderImpl : AppProvider
{
    private var isInitBugly = false

    override val channel: String
        get() = App.channel ?: "motuDefault"


    override fun clearAllCache()
    {
        CacheUtils.clearCache()
    }

    override fun getTotalAppCacheSize(): String = CacheUtils.getCacheSize()

    override fun delayInit()
    {
        StatsUtil.init(application)
        // StatsUtil.init runs on every delayInit call, while this flag limits Bugly setup to the
        // first call.
        if (!isInitBugly) {
            // bugly
            CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false)
            // The device id is set only if a user id is known at that first call.
            UserKVOwner.userInfo?.id?.let {
                CrashReport.setDeviceId(application, it)
            }
            isInitBugly = true
        }

    }

    override fun getAppVersionName(): String = BuildConfig.VERSION_NAME

    override fun getAppVersionCode(): Int = BuildConfig.VERSION_CODE

}
