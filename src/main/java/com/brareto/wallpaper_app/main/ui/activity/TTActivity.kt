/*
 * Requests a splash ad from the ByteDance open ad SDK as soon as the page's view is built, sized
 * from the app screen. Once the ad renders, its show, click and close listener is attached and the
 * ad is drawn into the binding's root layout. Load success, load failure and render failure are
 * only logged with LogUtils, and initData does nothing.
 */
package com.brareto.wallpaper_app.main.ui.activity

import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.databinding.MainActivityTtBinding

class TTActivity : BaseActivity<MainActivityTtBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.main_activity_tt
    }

    override fun initView() {
        // Requests a splash ad as soon as the view is built and shows it in the page's root layout
        // once rendered. The other listener results are only logged.
        TTAdSdk.getAdManager().run {
            this.createAdNative(application.applicationContext).run {
                // Screen sizes are in pixels; the image size uses them directly, while the express
                // size divides by density to get dp. With 1080x2340 px at density 3, the image
                // size is 1080x1872 and the express size 360x624.
                val width = ScreenUtils.getAppScreenWidth()
                val height = ScreenUtils.getAppScreenHeight()
                this.loadSplashAd(AdSlot.Builder()
                    .setCodeId("YOUR_AD_CODE_ID")
                    .setImageAcceptedSize(width, (height * 0.8).toInt())
                    .setExpressViewAcceptedSize(width / resources.displayMetrics.density, (height * 0.8f) / resources.displayMetrics.density)
                    .build(), object : TTAdNative.CSJSplashAdListener {
                        override fun onSplashLoadSuccess() {
                            LogUtils.w("onSplashLoadSuccess")
                        }

                        override fun onSplashLoadFail(cSJAdError: CSJAdError?) {
                            LogUtils.w("onSplashLoadFail")
                        }

                        override fun onSplashRenderSuccess(cSJSplashAd: CSJSplashAd?) {
                            LogUtils.w("onSplashRenderSuccess")
                            // The listener is set before showSplashView so no show callback is
                            // missed.
                            setAdListener(cSJSplashAd)
                            // Assumes the layout's root view is a ViewGroup; a null ad skips
                            // showing.
                            cSJSplashAd?.showSplashView(binding.root as ViewGroup)
                        }

                        override fun onSplashRenderFail(csjSplashAd: CSJSplashAd?, csjAdError: CSJAdError?) {
                            LogUtils.w("onSplashRenderFail")
                        }

                    }, 5000)
            }
        }
    }

    override fun initData() {
    }

    /**
     * 设置开屏广告各个阶段的监听器
     */
    private fun setAdListener(ad: CSJSplashAd?) {
        // A null ad leaves no listener attached.
        ad?.setSplashAdListener(object: CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(p0: CSJSplashAd?) {
                LogUtils.w("onSplashAdShow")
            }

            override fun onSplashAdClick(p0: CSJSplashAd?) {
                LogUtils.w("onSplashAdClick")
            }

            // The second argument is logged as received.
            override fun onSplashAdClose(p0: CSJSplashAd?, p1: Int) {
                LogUtils.w("onSplashAdClose:$p1")
            }
        })
    }
}
