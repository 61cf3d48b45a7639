/*
 * Implements BEProvider by forwarding each ad type (splash, banner, feed, reward, notification and
 * full-screen video) to TTSdk. When no container is given, splash display goes through BEActivity.
 * Notifications can be loaded and shown in one chain. Full-screen video is loaded through
 * whichever BEProvider ProviderManager has registered. fullScreenAd records the full-screen ad in
 * play, so a second request is ignored until that ad closes or clearFullScreen resets it.
 */
package com.brareto.wallpaper_app.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.toActivity
import com.brareto.architecture.provider.ProviderManager
import com.brareto.architecture.tools.ActivityStack
import com.brareto.wallpaper_app.common.provider.be.BEProvider

class BEProviderImpl : BEProvider {

    /**
     * Non-null while a full-screen ad is loaded or on screen. It is set in the load callback and
     * reset by onAdClose or by clearFullScreen.
     */
    var fullScreenAd: TTFullScreenVideoAd? = null
    override fun init(context: Context) {
        // The Context overload passes straight to the BEProvider default; only the Application
        // overload below starts TTSdk.
        super.init(context)
    }

    override fun init(application: Application) {
        TTSdk.init(application)
    }

    override fun showFullScreen(activity: Activity) {
        // Ignores the call while an earlier full-screen ad is still tracked.
        if (fullScreenAd != null) {
            return
        }
        // Loading goes through the registered BEProvider's showFullScreen(loadResult), which may
        // be a different instance from this one, but the result is stored in this instance's
        // fullScreenAd. If the loaded ad is null, fullScreenAd stays null, so the next call tries
        // again.
        getBEProvider().showFullScreen({
            fullScreenAd = it
            it?.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)
            it?.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdShow() {

                }

                override fun onAdVideoBarClick() {

                }

                override fun onAdClose() {
                    // Releases the guard so the next showFullScreen call can load a new ad.
                    fullScreenAd = null
                }

                override fun onVideoComplete() {

                }

                override fun onSkippedVideo() {

                }

            })
        })
    }

    /**
     * Looks up the registered BEProvider, creating and initialising it on first use.
     */
    private fun getBEProvider(): BEProvider {
        // The lookup, the creation and the registration share one lock on ProviderManager. The new
        // instance is registered before init runs and removed again if init throws a general
        // Exception.
        val provider: BEProvider? = synchronized(ProviderManager) {
            var found = ProviderManager.providers[BEProvider::class.java] as? BEProvider
            if (found == null) {
                val clazz = ProviderManager.providerClassMap[BEProvider::class.java]
                if (clazz != null) {
                    found = try {
                        val created = clazz.newInstance() as BEProvider
                        ProviderManager.providers[BEProvider::class.java] = created
                        created.init(application.applicationContext)
                        created
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ProviderManager.providers.remove(BEProvider::class.java)
                        null
                    }
                }
            }
            found
        }
        // Throws when no class is mapped for BEProvider or when creating it failed.
        return provider
            ?: throw NullPointerException("not found provider impl : " + BEProvider::class.java.simpleName + " , please check @Provider")
    }

    override fun clearFullScreen() {
        fullScreenAd = null
    }

    override fun preLoadSplash(width: Int, height: Int, loadResult: (Int?) -> Unit) {
        TTSdk.loadSplash(width, height, loadResult)
    }

    override fun showSplash(view: ViewGroup?, launchTarget: Int, toNext: (Int?) -> Unit) {
        // With no container, the splash is shown by opening BEActivity from the top activity and
        // passing launchTarget along. toNext is not called on this path, and nothing happens if no
        // activity is on the stack. With a container, toNext(0) is called at once and no ad is
        // shown here.
        if (view == null){
            val topActivity = ActivityStack.topActivity ?: return
            topActivity.toActivity(BEActivity::class.java, bundleOf("launchTarget" to launchTarget))
        }else{
            toNext(0)
        }
    }

    override fun loadBanner(activity: Activity, codeId: String?, width: Int, height: Int, view: ViewGroup?) {
        TTSdk.loadBanner(activity, codeId, width, height, view)
    }

    override fun preLoadBanner(codeId: String?, width: Int, height: Int, loadResult: (Int?) -> Unit) {
        // Loads without showing anything; loadResult receives the result code from TTSdk.
        TTSdk.loadBanner(codeId, width, height, loadResult)
    }

    override fun showBanner(activity: Activity, view: ViewGroup?, showResult: (TTNativeExpressAd?) -> Unit) {
        TTSdk.showBanner(activity, view, showResult)
    }

    override fun showBanner(activity: Activity,codeId: String?, view: ViewGroup?, showResult: (TTNativeExpressAd?) -> Unit) {
        TTSdk.showBanner(activity, codeId, view)
    }

    override fun destroyAllBanner() {
        TTSdk.destroyBanner()
    }

    override fun loadFeed(width: Int, height: Int, loadResult: (TTNativeExpressAd?) -> Unit) {
        TTSdk.loadFeed(width, height, loadResult)
    }

    override fun loadFeed(code: String?, width: Int, height: Int, loadResult: (TTNativeExpressAd?) -> Unit) {
        TTSdk.loadFeed(code, width, height, loadResult)
    }

    override fun showFeed(activity: Activity, view: ViewGroup?, showResult: (Int?) -> Unit) {
    }

    override fun destroyAllFeed() {
        TTSdk.destroyFeed()
    }

    override fun showReward(
        activity: Activity,
        name: String?,
        call: (rewardVerify: Boolean?, errorMsg: String?) -> Unit
    ) {
        TTSdk.loadRewardAd(activity,name,call)
    }

    override fun loadNotification(codeId: String?, width: Int, height: Int, loadResult: (Long?) -> Unit) {
        TTSdk.loadNotification(codeId, width, height, loadResult)
    }

    override fun showNotification(activity: Activity, id: Long, view: ViewGroup?, call: (Int?) -> Unit) {
        TTSdk.showNotification(activity, id, view, call)
    }
    override fun loadAndShowNotification(activity: Activity, codeId: String?, width: Int, height: Int, view: ViewGroup?, call: (Int?) -> Unit){
        // Loads and then shows. A non-null id from the load goes straight into showNotification,
        // and a failed load reports null through call, so the caller hears back on either outcome.
        TTSdk.loadNotification(codeId, width, height) { id->
            if (id!=null) {
                TTSdk.showNotification(activity, id, view, call)
            } else {
                call(null)
            }
        }
    }

    override fun showFullScreen(loadResult: (TTFullScreenVideoAd?) -> Unit) {
        // Only loads the ad and hands it to loadResult. Showing it is left to the caller, as
        // showFullScreen(activity) does.
        TTSdk.loadFullScreenAd(loadResult)
    }


}
