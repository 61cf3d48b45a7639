/*
 * Connects the stats framework to Umeng. On construction it resolves the AppProvider through
 * ProviderManager and keeps its channel. preInit and init then configure UMConfigure with the app
 * key and that stored channel. The uploader object forwards exceptions and no-, single- and
 * multi-parameter events to MobclickAgent. Construction throws when no AppProvider implementation
 * is registered, so that provider must be declared before this plugin is built.
 */
package com.brareto.wallpaper_app.common.stats

import android.app.Application
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.stats.StatsEventUploader
import com.brareto.stats.StatsPlugin
import com.brareto.utils_standard.util.Utils
import com.brareto.wallpaper_app.common.provider.AppProvider
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

private const val UMENG_APPKEY = "YOUR_UMENG_APPKEY"

class UmengStatsPlugin : StatsPlugin {

    /**
     * This is set once from AppProvider. preInit and init pass this value to UMConfigure rather
     * than their own channel argument.
     */
    private val Chanel:String

    /**
     * Kotlin runs initializers in declaration order, so this block runs before statsEventUploader
     * is assigned, and a throw here aborts construction.
     */
    init {
        // Look up the registered AppProvider, creating and caching it on first use
        val appProvider: AppProvider? = synchronized(ProviderManager) {
            // A cached instance is reused. Because creation happens inside this block, concurrent
            // calls through it create at most one instance.
            var found = ProviderManager.providers[AppProvider::class.java] as? AppProvider
            if (found == null) {
                val clazz = ProviderManager.providerClassMap[AppProvider::class.java]
                if (clazz != null) {
                    try {
                        // The instance is stored before its init runs, so if init throws, the
                        // generic catch below removes it again.
                        found = clazz.newInstance() as AppProvider
                        (ProviderManager.providers as MutableMap<Class<*>, ModuleProvider>)[AppProvider::class.java] = found
                        found.init(application.applicationContext)
                    } catch (e: InstantiationException) {
                        // Reflection failures happen before anything is stored, so the map needs
                        // no cleanup here.
                        e.printStackTrace()
                        found = null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        found = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ProviderManager.providers.remove(AppProvider::class.java)
                        found = null
                    }
                }
            }
            found
        }
        if (appProvider == null) {
            // Every failure above, including a missing registration, ends here as a
            // NullPointerException that names the provider.
            throw NullPointerException("not found provider impl : ${AppProvider::class.java.simpleName} , please check @Provider")
        }
        Chanel = appProvider.channel
    }

    private val statsEventUploader = object : StatsEventUploader {
        override fun uploadException(throwable: Throwable) {
            // Each upload uses Utils.getApp() as its context, not the Application handed to init.
            MobclickAgent.reportError(Utils.getApp(), throwable)
        }

        override fun uploadNoParam(eventName: String) {
            MobclickAgent.onEvent(Utils.getApp(), eventName)
        }

        override fun uploadSingleParam(eventName: String, param: String) {
            MobclickAgent.onEvent(Utils.getApp(), eventName, param)
        }

        override fun uploadMultiParam(eventName: String, params: Map<String, Any>) {
            // The params map is handed over unchanged as the event attributes.
            MobclickAgent.onEventObject(Utils.getApp(), eventName, params)
        }
    }

    override fun preInit(application: Application, channel: String) {
        UMConfigure.preInit(application, UMENG_APPKEY, Chanel)
    }

    override fun init(application: Application, channel: String, debug: Boolean) {
        UMConfigure.init(application, UMENG_APPKEY, Chanel, UMConfigure.DEVICE_TYPE_PHONE, "")
        UMConfigure.setProcessEvent(false)
        UMConfigure.setLogEnabled(debug)
        // AUTO lets MobclickAgent record Activity pages itself instead of relying on manual page
        // calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    override fun setUserId(userId: String) {
        // Associates later events with this userId.
        MobclickAgent.onProfileSignIn(userId)
    }

    override fun getStatsEventUploader(): StatsEventUploader = statsEventUploader


}
