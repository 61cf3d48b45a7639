/*
 * Declares the advertising module contract, built on openadsdk types, for splash, banner, feed,
 * full-screen video, reward and notification ads. Most ad kinds pair a load or preload call with a
 * show call, and banners, feeds and full-screen ads also have destroy or clear calls. Outcomes
 * come back asynchronously through lambdas, as nullable codes, ids or SDK ad objects, so callers
 * must handle null results.
 */
package com.brareto.wallpaper_app.common.provider.be

import android.app.Activity
import android.app.Application
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.brareto.architecture.provider.ModuleProvider

interface BEProvider : ModuleProvider {
    /**
     * 初始化
     */
    fun init(application: Application)

    fun preLoadSplash(width: Int, height: Int, loadResult: (Int?) -> Unit)

    fun showSplash(view: ViewGroup?, launchTarget: Int, toNext: (Int?) -> Unit)

    fun loadBanner(
        activity: Activity,
        codeId: String?,
        width: Int,
        height: Int,
        view: ViewGroup?
    )

    fun preLoadBanner(
        codeId: String?,
        width: Int,
        height: Int,
        loadResult: (Int?) -> Unit
    )

    fun showBanner(activity: Activity, view: ViewGroup?, showResult: (TTNativeExpressAd?) -> Unit)

    /**
     * Unlike the overload above, this one names the ad slot through codeId.
     */
    fun showBanner(
        activity: Activity,
        codeId: String?,
        view: ViewGroup?,
        showResult: (TTNativeExpressAd?) -> Unit
    )

    fun destroyAllBanner()

    fun loadFeed(width: Int, height: Int, loadResult: (TTNativeExpressAd?) -> Unit)

    fun loadFeed(code: String?, width: Int, height: Int, loadResult: (TTNativeExpressAd?) -> Unit)

    fun showFeed(activity: Activity, view: ViewGroup?, showResult: (Int?) -> Unit)

    fun destroyAllFeed()

    fun showFullScreen(activity: Activity)

    fun showFullScreen(loadResult: (TTFullScreenVideoAd?) -> Unit)

    fun clearFullScreen()

    fun showReward(activity: Activity, name: String?, call: (Boolean?, String?) -> Unit)

    fun loadAndShowNotification(
        activity: Activity,
        codeId: String?,
        width: Int,
        height: Int,
        view: ViewGroup?,
        call: (Int?) -> Unit
    )

    /**
     * Reports a nullable Long, but showNotification needs a non-null Long id, so a null result
     * must be checked before showing.
     */
    fun loadNotification(codeId: String?, width: Int, height: Int, loadResult: (Long?) -> Unit)

    fun showNotification(
        activity: Activity,
        id: Long,
        view: ViewGroup?,
        call: (Int?) -> Unit
    )

}
