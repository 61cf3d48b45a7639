/*
 * Wraps the Umeng analytics SDK behind static calls. The channel name is resolved once from the
 * AppProvider and then used by the two-phase startup, preInit followed by init, for both Umeng and
 * the Stats plugin layer. After startup, callers report events by id, optionally with a parameter
 * map, and flush data through onKillProcess when the process exits.
 */
package com.brareto.wallpaper_app.common.tools

import android.app.Application
import android.content.Context
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ProviderManager
import com.brareto.stats.Stats
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.provider.AppProvider
import com.brareto.wallpaper_app.common.stats.UmengStatsPlugin
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.util.HashMap

class StatsUtil {
    companion object {
        // 渠道名由 AppProvider 提供，未注册时按需实例化并缓存
        private val Chanel: String = run {
            val provider: AppProvider? = synchronized(ProviderManager) {
                (ProviderManager.providers[AppProvider::class.java] as? AppProvider)
                    ?: ProviderManager.providerClassMap[AppProvider::class.java]?.let { providerClass ->
                        try {
                            val instance = providerClass.newInstance() as AppProvider
                            // Cached before init runs. If init then throws, the generic catch
                            // below removes this entry, so a half-initialized provider is not left
                            // in the map.
                            ProviderManager.providers[AppProvider::class.java] = instance
                            instance.init(application.applicationContext)
                            instance
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                            null
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                            null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ProviderManager.providers.remove(AppProvider::class.java)
                            null
                        }
                    }
            }
            // A missing class mapping and a failed creation both end here, as a
            // NullPointerException naming AppProvider.
            if (provider == null) {
                throw NullPointerException(
                    "not found provider impl : " + AppProvider::class.java.simpleName + " , please check @Provider"
                )
            }
            provider.channel
        }

        fun preInit(application: Application) {
            preInitUmeng()
        }


        fun init(application: Application) {
            initUmeng()
        }


        fun uploadMessage(application: Application, str: String) {
            // Reports a bare event id with no attributes.
            MobclickAgent.onEvent(application, str)
        }


        /**
         * 附加map参数
         * @param application  application
         * @param str  event id
         * @param map  parameters
         */
        fun uploadMapMessage(
            application: Application,
            str: String,
            map: HashMap<String, Any>
        ) {
            // Sends the map as the event's attributes alongside the id.
            MobclickAgent.onEventObject(application, str, map)
        }


        /** 退出程序时手动保存统计数据  */
        fun onKillProcess(context: Context) {
            MobclickAgent.onKillProcess(context)
        }


        /**
         * Turns on SDK logging first, then pre-initializes Umeng with the resolved channel.
         */
        private fun preInitUmeng() {
            //log打印开启
            UMConfigure.setLogEnabled(true)
            UMConfigure.preInit(application, "YOUR_UMENG_APP_KEY", Chanel)
        }

        /**
         * Initializes Umeng for phone devices with the same channel as preInit. It fetches the
         * OAID only when none is stored, and the callback saves the result into CommonKVOwner. It
         * then enables automatic page collection.
         */
        private fun initUmeng() {
            //Umeng App Key & 渠道名称
            UMConfigure.init(
                application,
                "YOUR_UMENG_APP_KEY",
                Chanel,
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            //采集oaid
            if (CommonKVOwner.OAID.isNullOrEmpty()) {
                // 如果获取过OAID不再重复获取读取之前记录的
                UMConfigure.getOaid(
                    application
                ) { s: String? ->
                    CommonKVOwner.OAID = s
                }
            }
            UMConfigure.setProcessEvent(false)
            //友盟statistics设置：采集APP自动设置Activity页面页面的统计
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            // The Umeng plugin is registered before Stats runs preInit and init, and both receive
            // the same channel as Umeng.
            Stats.getInstance().addPlugin(UmengStatsPlugin(), false)
            Stats.getInstance().preInit(
                com.brareto.utils_standard.util.Utils.getApp(),
                Chanel
            )
            Stats.getInstance().init(
                com.brareto.utils_standard.util.Utils.getApp(),
                Chanel,
                false
            )
        }

        private fun initDouYinShare() {
        }
    }
}
