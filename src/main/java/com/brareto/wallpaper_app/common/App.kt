/*
 * Sets up the process at startup and tracks when the app leaves and returns to the foreground.
 * onCreate installs AppRequestHandler into the shared NetManager config, starts crash handling and
 * ARouter, registers the permission provider route by hand, then installs lifecycle callbacks. A
 * started-minus-stopped activity count that reaches zero marks a trip to the background: it may
 * preload a splash ad, and it records flags and the exit time in CommonKVOwner. The next resume
 * reads those values to show the preloaded splash and, after more than 30 seconds away, to report
 * a launchApp stat. preloadSplash and showSplash hand off through backgroundSplashPreloaded, so
 * each completed preload is shown at most once.
 */
package com.brareto.wallpaper_app.common

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.syrira.common.utils.util.CrashUtils
import com.brareto.architecture.base.LibApplication
import com.brareto.architecture.base.getApplication
import com.brareto.architecture.network.ApiException
import com.brareto.architecture.network.NetConfig
import com.brareto.architecture.network.NetManager
import com.brareto.architecture.network.RequestHandler
import com.brareto.architecture.provider.ProviderManager
import com.brareto.route.provider.ProviderTable
import com.brareto.route.provider.permission.PermissionProviderImpl
import com.brareto.stats.Stats
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper_app.BuildConfig
import com.brareto.wallpaper_app.common.provider.be.BEProvider
import com.brareto.wallpaper_app.common.stats.HomeStats
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import retrofit2.converter.gson.GsonConverterFactory

class App : LibApplication() {

    /**
     * Shared holder whose curActivity is set by the lifecycle callbacks below.
     */
    val viewModel = ApplicationViewModel()

    override fun onCreate() {
        super.onCreate()

        // The backend of every @NetApi service that names no config owner of its own
        NetManager.netConfig = NetConfig.Builder()
            .setBaseUrl(BuildConfig.SERVER_HOST)
            .addRetrofitConverterFactory(GsonConverterFactory.create())
            .setRequestHandler(AppRequestHandler())
            .build()
        CrashUtils.init()
        // Must run before ARouter.getInstance() is used on the next line.
        ARouter.init(this)
        // No route processor runs in this build: the ARouter routes are added here by hand
        ARouter.getInstance().addRouteGroup {
            // Registers PermissionProviderImpl as a PROVIDER route under ProviderTable.PERMISSION
            // in the "permission" group.
            it[ProviderTable.PERMISSION] = RouteMeta.build(RouteType.PROVIDER, PermissionProviderImpl::class.java, ProviderTable.PERMISSION, "permission", -1, Int.MIN_VALUE)
        }
        registerActivityLifecycle()
    }

    private fun registerActivityLifecycle() {
        // Captured by the callback object: each onActivityStarted adds one and each
        // onActivityStopped subtracts one, so zero means no started activity remains.
        var activityCount = 0
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                val actName = activity.componentName.className
                // Only activities whose class name starts with this prefix become curActivity. Any
                // other activity leaves the previous value in place.
                if(actName.startsWith("com.brareto.wallpaper")) {
                    viewModel.curActivity.value = activity
                }
            }

            override fun onActivityStarted(activity: Activity) {
                activityCount++
            }

            override fun onActivityResumed(activity: Activity) {
                // Proceeds only on the first resume after a background trip, because
                // onActivityStopped sets this flag when the count reaches zero.
                if(!CommonKVOwner.hasToBackgroundForStats) {
                    return
                }
                // -1 means no exit time is pending. It is the value written after a stat-eligible
                // return.
                if(CommonKVOwner.lastExitAppTimeMs != -1L){
                    // Cleared at once, so later resumes in the same foreground stay out of this
                    // block even when the 30-second check below fails.
                    CommonKVOwner.hasToBackgroundForStats = false
                    val actName = activity.componentName.className
                    // checkBlackList is true when the name contains none of the listed entries.
                    // That path shows the splash, then goes on to the stats call and the timestamp
                    // reset like any other.
                    if(checkBlackList(actName)){
                        showSplash()
                    }
                    // Example: the app was left at t and resumed at t+45000 ms, so dt is 45000 >
                    // 30000 and the stat path runs. A return after 10000 ms skips it, and the exit
                    // time stays until the next background trip overwrites it.
                    val dt = System.currentTimeMillis() - CommonKVOwner.lastExitAppTimeMs
                    LogUtils.w("App:onActivityResumed:launchApp:距离上一次退出：${dt}ms")
                    if(dt > 30 * 1000) {
                        // Without privacy consent no stat is sent, but the exit time is still
                        // reset below.
                        if(CommonKVOwner.isAgreePrivacy){
                            // Checked in order, so a logged-out user is never tested for VIP. The
                            // labels read "not logged in", "member" and "non-member".
                            val userState = when {
                                !CommonKVOwner.isUserLogin() -> "未登录"
                                UserKVOwner.isVip() -> "会员"
                                else -> "非会员"
                            }
                            LogUtils.w("App:onActivityResumed:launchApp:统计：${userState}")
                            Stats.create(HomeStats::class.java).launchApp(userState)
                        }

                        CommonKVOwner.lastExitAppTimeMs = -1
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                // Reaching zero here is the background transition that the resume logic above
                // waits for.
                activityCount--
                if(activityCount == 0) {
                    // Skips the splash preload when CommonKVOwner marks the app as exiting. The
                    // flags and exit time are still recorded.
                    if(!CommonKVOwner.isExit) {
                        preloadSplash()
                    }
                    // Both background flags are raised; only the stats flag is consumed in this
                    // file, by onActivityResumed.
                    CommonKVOwner.hasToBackgroundForAd = true
                    CommonKVOwner.hasToBackgroundForStats = true
                    CommonKVOwner.lastExitAppTimeMs = System.currentTimeMillis()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}

        })
    }

    private val blackList = arrayListOf("Login", "BEActivity", "SplashActivity", "bytedance.sdk")
    
    /**
     * Case-sensitive substring match. For example "com.brareto.wallpaper.LoginActivity" contains
     * "Login", so it returns false and no splash is shown on that resume.
     */
    private fun checkBlackList(actName: String): Boolean {
        blackList.forEach {
            if(actName.contains(it)){
                return false
            }
        }
        return true
    }

    private fun preloadSplash() {
        // Preloads only for consenting non-VIP users with splash ads enabled. It also skips when a
        // finished preload is still waiting to be shown.
        if (!CommonKVOwner.isAgreePrivacy || UserKVOwner.isVip() || !CommonKVOwner.hasSplashAd() || CommonKVOwner.backgroundSplashPreloaded) {
            return
        }

        // Look up the registered BEProvider, creating and initialising it on first use
        val beProvider = synchronized(ProviderManager) {
            // Locking on ProviderManager keeps two threads from both creating and registering a
            // BEProvider.
            var provider = ProviderManager.providers[BEProvider::class.java] as? BEProvider
            if (provider == null) {
                val providerClass = ProviderManager.providerClassMap[BEProvider::class.java]
                if (providerClass != null) {
                    try {
                        provider = providerClass.newInstance() as BEProvider
                        // The instance is stored before init. That is why the generic catch
                        // removes it again if init throws. The first two catches fire in
                        // newInstance, before anything is stored.
                        ProviderManager.providers[BEProvider::class.java] = provider
                        provider.init(getApplication().applicationContext)
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        provider = null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        provider = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ProviderManager.providers.remove(BEProvider::class.java)
                        provider = null
                    }
                }
            }
            provider
        }
        beProvider?.preLoadSplash(
            ScreenUtils.getAppScreenWidth(),
            (ScreenUtils.getAppScreenHeight() * 0.8).toInt()
        ){
            // Only a callback value of 100 marks the preload as ready. Any other value leaves the
            // flag false, so the next background trip preloads again.
            if(it == 100){
                CommonKVOwner.backgroundSplashPreloaded = true
            }
        }
    }

    private fun showSplash() {
        // Same gates as preloadSplash except the preloaded flag, which is checked next.
        if(!CommonKVOwner.isAgreePrivacy || UserKVOwner.isVip() || !CommonKVOwner.hasSplashAd()) {
            return
        }

        if(CommonKVOwner.backgroundSplashPreloaded) {
            // Cleared before showing, so one preload yields at most one splash. Another needs a
            // new background trip and a preload that reports 100.
            CommonKVOwner.backgroundSplashPreloaded = false
            // Look up the registered BEProvider, creating and initialising it on first use
            val beProvider = synchronized(ProviderManager) {
                var provider = ProviderManager.providers[BEProvider::class.java] as? BEProvider
                if (provider == null) {
                    val providerClass = ProviderManager.providerClassMap[BEProvider::class.java]
                    if (providerClass != null) {
                        try {
                            provider = providerClass.newInstance() as BEProvider
                            ProviderManager.providers[BEProvider::class.java] = provider
                            provider.init(getApplication().applicationContext)
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                            provider = null
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                            provider = null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ProviderManager.providers.remove(BEProvider::class.java)
                            provider = null
                        }
                    }
                }
                provider
            }
            // The completion callback is empty, so nothing follows the splash here.
            beProvider?.showSplash(null, 1) {

            }
        } else {
            // Reached when no preload has reported 100 since the last show.
            LogUtils.w("ad is not ready")
        }
    }

    companion object {
        /**
         * Cache for channel. A null or empty value makes the getter look it up again.
         */
        private var CHANNEL_VALUE: String? = null

        /**
         * 获取当前包的渠道名
         *
         * @return channel 渠道名
         */
        val channel: String?
            get() {
                if (!TextUtils.isEmpty(CHANNEL_VALUE)) {
                    return CHANNEL_VALUE
                }
                try {
                    val info = getApplication().packageManager
                        ?.getApplicationInfo(
                            getApplication().packageName ?: "", PackageManager.GET_META_DATA
                        )
                    if (info != null && info.metaData != null) {
                        // If the meta-data has no such key this stores and returns null. Because
                        // TextUtils.isEmpty(null) is true, the next call looks it up again.
                        CHANNEL_VALUE = info.metaData.getString("UMENG_CHANNEL")
                        return CHANNEL_VALUE
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    //ignore
                }
                // Returned when meta-data is absent or the package lookup fails. It is not cached.
                return ""
            }
    }
}

/**
 * The app backend's RequestHandler: sends the login token in the User-Token header and keeps the
 * one the backend answers with at login; an answer whose envelope code is not "200" becomes an
 * ApiException with that code and message, for the caller's error path.
 */
class AppRequestHandler : RequestHandler {

    override fun onBeforeRequest(request: Request, chain: Interceptor.Chain): Request {
        val token = CommonKVOwner.userLoginToken
        // Requests go out unchanged when no token is stored.
        if (token.isNullOrEmpty()) return request
        return request.newBuilder().header(TOKEN_HEADER, token).build()
    }

    override fun onAfterRequest(response: Response, chain: Interceptor.Chain): Response {
        // Any non-empty User-Token header in a response replaces the stored token, before the body
        // is checked.
        response.header(TOKEN_HEADER)?.takeIf { it.isNotEmpty() }?.let { CommonKVOwner.userLoginToken = it }
        // peekBody copies the whole body without consuming it, so the caller can still read it. A
        // body that is not a JSON object makes the parse fail, and the response passes through
        // unchanged.
        val envelope = runCatching { JSONObject(response.peekBody(Long.MAX_VALUE).string()) }.getOrNull()
            ?: return response
        val code = envelope.optString("code")
        // Example: {"code":500,"message":"x"} gives optString "500" and ApiException("x", 500). A
        // non-numeric code falls back to 400. A missing code gives "" and passes.
        if (code.isNotEmpty() && code != "200") {
            throw ApiException(envelope.optString("message"), code.toIntOrNull() ?: 400)
        }
        return response
    }

    override fun onErrorCall(e: Throwable, showToast: Boolean): Boolean {
        // Falls back to the text "network error" when the throwable has no message.
        if (showToast) ToastUtils.showShort(e.message ?: "网络异常")
        return false
    }

    companion object {
        /**
         * Used both to send the token and to read a new token back from responses.
         */
        const val TOKEN_HEADER = "User-Token"
    }
}
