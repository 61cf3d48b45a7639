/*
 * Shows a splash ad in the screen's sdkView container and then leaves the screen. initView reads
 * the launchTarget extra. initData either shows an ad that TTSdk already has ready or loads a new
 * one sized to the full app width and half the app height. Every path ends in close, which uses
 * launchTarget to pick the next screen and then finishes the activity.
 */
package com.brareto.wallpaper_app.sdk

import android.graphics.Color
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ProviderManager
import com.brareto.utils_standard.util.BarUtils
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.wallpaper_app.common.provider.main.MainProvider
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.sdk.databinding.SdkActivityTtBinding

class BEActivity : BaseActivity<SdkActivityTtBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.sdk_activity_tt
    }

    override fun initData() {
        val width = ScreenUtils.getAppScreenWidth()
        // Half the app screen height, with any fraction dropped by toInt; for example, 1920
        // becomes 960. Width and height are only used on the load branch.
        val height: Int = (ScreenUtils.getAppScreenHeight() * 0.5).toInt()
        if (TTSdk.isSplashReady()) {
            // close runs from the callback passed to showSplash, so the activity stays open until
            // TTSdk invokes that callback.
            TTSdk.showSplash(binding.sdkView) {
                close()
            }
        } else { //重新加载开屏广告
            TTSdk.loadSplash(width, height){
                // Only result code TTSdk.LOADED (100) shows the freshly loaded ad. Any other code
                // closes at once, so the screen is never left waiting.
                if (it == TTSdk.LOADED) {
                    TTSdk.showSplash(binding.sdkView) {
                        close()
                    }
                }else{
                    close()
                }
            }
        }
    }

    override fun initView() {
        //初始化状态栏
        BarUtils.setStatusBarColor(this, Color.parseColor("#00000000"))
        // When the extra is missing, the value falls back to 0, which sends close to the home
        // page.
        launchTarget = intent.getIntExtra("launchTarget", 0)
    }
    private var launchTarget = 0

    /**
     * A launchTarget of 1 finishes without opening anything, so the screen underneath comes back.
     * A value of 0, or any other value, opens the home page first. finish runs in every case.
     */
    fun close() {
        when (launchTarget) {
            0 -> getMainProvider().toHomePage()
            1 -> {
            }
            else -> getMainProvider().toHomePage()
        }
        finish()
    }

    /**
     * Looks up the registered MainProvider, creating and initialising it on first use.
     */
    private fun getMainProvider(): MainProvider {
        // The lookup, the creation and the map insert all happen under one lock on
        // ProviderManager, so two callers cannot both create a MainProvider. The new instance is
        // stored before init runs, and it is removed again if init throws a general Exception.
        val provider: MainProvider? = synchronized(ProviderManager) {
            var found = ProviderManager.providers[MainProvider::class.java] as? MainProvider
            if (found == null) {
                val clazz = ProviderManager.providerClassMap[MainProvider::class.java]
                if (clazz != null) {
                    found = try {
                        val created = clazz.newInstance() as MainProvider
                        ProviderManager.providers[MainProvider::class.java] = created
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
                        ProviderManager.providers.remove(MainProvider::class.java)
                        null
                    }
                }
            }
            found
        }
        // A null here means that either no class is mapped for MainProvider or creating it failed.
        return provider
            ?: throw NullPointerException("not found provider impl : " + MainProvider::class.java.simpleName + " , please check @Provider")
    }

    override fun onDestroy() {
        // Clears the ad views from the container before the activity is torn down.
        binding.sdkView.removeAllViews()
        super.onDestroy()
    }

}
