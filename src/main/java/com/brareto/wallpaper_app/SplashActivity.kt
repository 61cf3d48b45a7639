/*
 * Splash screen that, once the privacy dialog is settled, refreshes the account data and waits for
 * the app config. It then records a launch statistic and either shows a splash ad or goes straight
 * to HomeActivity, finishing itself either way. Providers are fetched through a lazily filled
 * cache. Creating and initialising them happens while holding ProviderManager's lock.
 */
package com.brareto.wallpaper_app

import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.toActivity
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.stats.Stats
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.common.provider.be.BEProvider
import com.brareto.wallpaper_app.common.provider.main.MainProvider
import com.brareto.wallpaper_app.common.stats.HomeStats
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.databinding.AppActivitySplashBinding
import com.brareto.wallpaper_app.main.ui.activity.HomeActivity

/**
 * Looks up a registered provider, creating, caching and initialising it on first use.
 * Returns null when no implementation is registered or it cannot be created.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
private inline fun <reified T : ModuleProvider> findProvider(): T? = synchronized(ProviderManager) {
    // A cached instance of the wrong type fails the safe cast and is treated like a missing one.
    var provider = ProviderManager.providers[T::class.java] as? T
    if (provider == null) {
        val implClass = ProviderManager.providerClassMap[T::class.java]
        if (implClass != null) {
            provider = try {
                (implClass.newInstance() as T).also {
                    (ProviderManager.providers as MutableMap<Class<*>, Any>)[T::class.java] = it
                    it.init(application.applicationContext)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Undoes the caching above when construction or init throws; the exception is
                // printed and the caller gets null.
                ProviderManager.providers.remove(T::class.java)
                null
            }
        }
    }
    provider
}

/**
 * Turns a missing or failed provider into an exception, for providers the splash flow cannot work
 * without.
 */
private inline fun <reified T : ModuleProvider> requireProvider(): T =
    findProvider<T>()
        ?: throw NullPointerException("not found provider impl : ${T::class.java.simpleName} , please check @Provider")

class SplashActivity : BaseActivity<AppActivitySplashBinding>() {

    override fun initData() {
        requireProvider<MainProvider>().apply {
            // Both outcomes of the privacy dialog lead to the home page, through this activity's
            // toHomePage (the provider's own toHomePage would skip the config, stats and splash ad).
            showPrivacyDialogIfNeed({
                this@SplashActivity.toHomePage()
            }, {
                this@SplashActivity.toHomePage()
            })
        }
    }

    fun toHomePage() {
        // The coroutine runs only while the lifecycle is at least CREATED and is cancelled with
        // the activity.
        lifecycleScope.launchWhenCreated {
            // The refresh may return no job; when it does return one, joining it makes the login
            // and VIP checks below see the refreshed state.
            val wait = requireProvider<AccountProvider>().refreshUserInfoAndVipInfo()
            wait?.join()

            val config = requireProvider<MainProvider>().getAppConfig()
            // The config job is joined before the privacy and splash-ad flags below are read.
            config.join()
            if (CommonKVOwner.isAgreePrivacy) {
                // Picks one of three labels: not logged in, logged in as VIP, or logged in without
                // VIP.
                val login = CommonKVOwner.isUserLogin().let {
                    if (!it) {
                        "未登录"
                    } else {
                        if (UserKVOwner.isVip()) {
                            "会员"
                        } else {
                            "非会员"
                        }
                    }
                }
                LogUtils.w("App:toHomePage:launchApp:统计：$login")
                Stats.create(HomeStats::class.java).launchApp(login)
            }
            if (CommonKVOwner.hasSplashAd()) {
                // Uses findProvider, so a missing ad provider yields null here instead of
                // throwing.
                findProvider<BEProvider>()?.apply {
                    preLoadSplash(
                        ScreenUtils.getAppScreenWidth(),
                        (ScreenUtils.getAppScreenHeight() * 0.8).toInt()
                    ) { status ->
                        if (status == 100) {
                            showSplash(null, 0) { _ ->
                                toActivity(HomeActivity::class.java)
                            }
                            // Finishes right after starting the ad, not in its callback.
                            finish()
                        } else {
                            toActivity(HomeActivity::class.java)
                            finish()
                        }
                    }
                }
            } else {
                toActivity(HomeActivity::class.java)
                finish()
            }

        }
    }

    override fun initView() {
        // Runs each time the splash view is set up, resetting the flag to false.
        CommonKVOwner.hasToBackgroundForStats = false
    }

    override fun getLayoutId(): Int = R.layout.app_activity_splash

}
