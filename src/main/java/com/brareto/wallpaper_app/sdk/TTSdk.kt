/*
 * Wraps the TT ad SDK's loading and showing in one object that holds loaded ads between calls. A
 * shared TTAdNative, built lazily from the application context, serves every load, and slot()
 * builds each request at the size asked for. Splash ads and preloaded banners wait in single
 * fields that their show calls empty. Loaded banners and feeds pile up in lists until
 * destroyBanner or destroyFeed releases them, and notification cards wait in a map under an id
 * until showNotification takes them.
 */
package com.brareto.wallpaper_app.sdk

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.brareto.architecture.base.application
import com.brareto.utils_standard.util.LogUtils

/**
 * The app's ads over the TT (Pangle) SDK: splash, banner, feed, notification card, full-screen
 * and reward video. Loads answer 100 when an ad is ready, another code when none came.
 */
object TTSdk {
    private const val APP_ID = "YOUR_TT_APP_ID"
    private const val SPLASH_CODE_ID = "YOUR_AD_CODE_ID"
    private const val BANNER_CODE_ID = "YOUR_BANNER_AD_ID"
    private const val FEED_CODE_ID = "YOUR_FEED_AD_ID"
    private const val FULL_SCREEN_CODE_ID = "YOUR_FULL_SCREEN_AD_ID"
    private const val REWARD_CODE_ID = "YOUR_REWARD_AD_ID"

    /**
     * Codes passed to the Int loadResult callbacks; FAILED stands for every kind of failure.
     */
    const val LOADED = 100
    const val FAILED = -1

    private val adNative: TTAdNative by lazy {
        TTAdSdk.getAdManager().createAdNative(application.applicationContext)
    }

    private var splashAd: CSJSplashAd? = null
    private var bannerAd: TTNativeExpressAd? = null
    /**
     * Every banner ever loaded stays here, shown or not, until destroyBanner destroys and clears
     * them.
     */
    private val banners = arrayListOf<TTNativeExpressAd>()
    private val feeds = arrayListOf<TTNativeExpressAd>()
    /**
     * Keys are System.nanoTime values from loadNotification; an entry leaves only through
     * showNotification.
     */
    private val notifications = hashMapOf<Long, TTNativeExpressAd>()

    fun init(application: Application) {
        TTAdSdk.init(application, APP_ID)
    }

    /**
     * The image and the express view get the same size: slot(id, 540, 810) accepts 540 by 810 for
     * both, with the express size as floats.
     */
    private fun slot(codeId: String?, width: Int, height: Int) = AdSlot.Builder()
        .setCodeId(codeId)
        .setImageAcceptedSize(width, height)
        .setExpressViewAcceptedSize(width.toFloat(), height.toFloat())
        .build()

    fun isSplashReady() = splashAd != null

    fun loadSplash(width: Int, height: Int, loadResult: (Int?) -> Unit) {
        adNative.loadSplashAd(slot(SPLASH_CODE_ID, width, height), object : TTAdNative.CSJSplashAdListener {
            // Loading alone reports nothing; loadResult waits for the render result or a load
            // failure.
            override fun onSplashLoadSuccess() {}

            override fun onSplashLoadFail(error: CSJAdError?) {
                LogUtils.w("splash load fail:${error?.msg}")
                loadResult(FAILED)
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                splashAd = ad
                loadResult(if (ad != null) LOADED else FAILED)
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                loadResult(FAILED)
            }
        }, 5000)
    }

    /**
     * Shows the loaded splash in [view]; [toNext] runs when it closes, or at once without one.
     */
    fun showSplash(view: ViewGroup?, toNext: (Int?) -> Unit) {
        val ad = splashAd
        // Taken out before the checks, so each splash can be shown at most once, and a null view
        // also drops it.
        splashAd = null
        if (ad == null || view == null) {
            toNext(FAILED)
            return
        }
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd?) {}

            override fun onSplashAdClick(ad: CSJSplashAd?) {}

            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                toNext(closeType)
            }
        })
        ad.showSplashView(view)
    }

    private fun loadExpress(codeId: String?, width: Int, height: Int, loaded: (TTNativeExpressAd?) -> Unit) {
        adNative.loadNativeExpressAd(slot(codeId, width, height), object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                LogUtils.w("express ad $codeId: $code $message")
                loaded(null)
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                // Only the first ad of the answer is used, and it is rendered before loaded gets
                // it; a null or empty list reports null.
                val ad = ads?.firstOrNull()
                ad?.render()
                loaded(ad)
            }
        })
    }

    /** Loads a banner and shows it in [view]. */
    fun loadBanner(activity: Activity, codeId: String?, width: Int, height: Int, view: ViewGroup?) {
        loadExpress(codeId, width, height) { ad ->
            ad ?: return@loadExpress
            // Reached only with an ad, so a failed load leaves view as it was; a success replaces
            // the view's children.
            banners.add(ad)
            view?.removeAllViews()
            view?.addView(ad.expressAdView)
        }
    }

    /** Preloads the banner that showBanner shows. */
    fun loadBanner(codeId: String?, width: Int, height: Int, loadResult: (Int?) -> Unit) {
        // Overwrites bannerAd even with null, so a failed load drops a banner preloaded earlier.
        loadExpress(codeId, width, height) { ad ->
            bannerAd = ad
            ad?.let { banners.add(it) }
            loadResult(if (ad != null) LOADED else FAILED)
        }
    }

    fun showBanner(activity: Activity, view: ViewGroup?, showResult: (TTNativeExpressAd?) -> Unit) {
        // Without a preloaded banner, showResult gets null and view is left alone; otherwise the
        // banner is taken out, so it shows only once.
        val ad = bannerAd ?: return showResult(null)
        bannerAd = null
        view?.removeAllViews()
        view?.addView(ad.expressAdView)
        showResult(ad)
    }

    fun showBanner(activity: Activity, codeId: String?, view: ViewGroup?) {
        val ad = bannerAd
        if (ad == null) {
            // Sizes the new banner to view: a null view, or one not yet laid out, gives 0 by 0.
            loadBanner(activity, codeId ?: BANNER_CODE_ID, view?.width ?: 0, view?.height ?: 0, view)
        } else {
            showBanner(activity, view) {}
        }
    }

    fun destroyBanner() {
        // Also destroys the banner that showBanner last put on screen, since banners still lists
        // it.
        banners.forEach { it.destroy() }
        banners.clear()
        bannerAd = null
    }

    fun loadFeed(width: Int, height: Int, loadResult: (TTNativeExpressAd?) -> Unit) =
        loadFeed(FEED_CODE_ID, width, height, loadResult)

    fun loadFeed(code: String?, width: Int, height: Int, loadResult: (TTNativeExpressAd?) -> Unit) {
        // Only successful loads enter feeds, which destroyFeed later releases; a failure reports
        // null.
        loadExpress(code, width, height) { ad ->
            ad ?: return@loadExpress loadResult(null)
            feeds.add(ad)
            loadResult(ad)
        }
    }

    fun destroyFeed() {
        feeds.forEach { it.destroy() }
        feeds.clear()
    }

    /** Loads a notification card; [loadResult] gets its id for showNotification, null without one. */
    fun loadNotification(codeId: String?, width: Int, height: Int, loadResult: (Long?) -> Unit) {
        loadExpress(codeId, width, height) { ad ->
            if (ad == null) {
                loadResult(null)
            } else {
                // The load time in nanoseconds serves as the card's key.
                val id = System.nanoTime()
                notifications[id] = ad
                loadResult(id)
            }
        }
    }

    /** Shows the card [id] in [view]: [call] gets 0 when it shows and 1 when it goes. */
    fun showNotification(activity: Activity, id: Long, view: ViewGroup?, call: (Int?) -> Unit) {
        // An unknown or already used id returns without calling call.
        val ad = notifications.remove(id) ?: return
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            // A click reports 1, just as a failed render does; only a successful render adds the
            // card to view and reports 0.
            override fun onAdClicked(v: android.view.View?, type: Int) {
                call(1)
            }

            override fun onAdShow(v: android.view.View?, type: Int) {}

            override fun onRenderFail(v: android.view.View?, msg: String?, code: Int) {
                call(1)
            }

            override fun onRenderSuccess(v: android.view.View?, width: Float, height: Float) {
                view?.addView(ad.expressAdView)
                call(0)
            }
        })
        // Rendered only after the listener is in place, so the render result reaches call.
        ad.render()
    }

    fun loadFullScreenAd(loadResult: (TTFullScreenVideoAd?) -> Unit) {
        // Asks for a fixed 1080 by 1920 slot whatever the screen size; the ad, or null on error,
        // goes to loadResult without being shown.
        adNative.loadFullScreenVideoAd(slot(FULL_SCREEN_CODE_ID, 1080, 1920), object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                LogUtils.w("full screen ad: $code $message")
                loadResult(null)
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                loadResult(ad)
            }
        })
    }

    /** Plays a reward video for [name]; [call] gets whether the reward was earned, or the error. */
    fun loadRewardAd(activity: Activity, name: String?, call: (Boolean?, String?) -> Unit) {
        adNative.loadRewardVideoAd(slot(REWARD_CODE_ID, 1080, 1920), object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                call(false, message)
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                // A load error reports (false, message) and a null ad reports (false, null).
                ad ?: return call(false, null)
                // Captured by the listener: onAdClose reports the last onRewardVerify value, so
                // closing before any verification reports false.
                var verified = false
                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdClose() {
                        call(verified, null)
                    }

                    override fun onRewardVerify(isVerified: Boolean, errorMsg: String?) {
                        verified = isVerified
                    }
                })
                ad.showRewardVideoAd(activity)
            }
        })
    }
}
