/*
 * Implements the wallpaper app provider: it answers login, user and VIP queries from the key-value
 * stores, and forwards ad, erase, account and export calls to other module providers. Module
 * lookups go through findProvider, which creates and caches implementations while holding a lock
 * on ProviderManager. requireProvider turns a missing implementation into an exception, while
 * getBE lets it through as null. toBundleAction is a string-keyed dispatcher: it reads "action"
 * from the Bundle and, for query actions, builds a reply Bundle for call. Results that arrive
 * asynchronously (reward, fixPic) are handed back through a MainScope coroutine.
 */
package com.brareto.wallpaper_app.main

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.syrira.common.utils.util.GsonUtils
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.architecture.provider.ProviderManager
import com.brareto.provider.center.wallpaper.Authority
import com.brareto.provider.center.wallpaper.AuthorityDesc
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.provider.center.wallpaper.WallpaperUserInfo
import com.brareto.provider.center.wallpaper.WallpaperVipInfo
import com.brareto.stats.Stats
import com.brareto.wallpaper.extens.toActivity
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.common.provider.be.BEProvider
import com.brareto.wallpaper_app.common.provider.erase.EraseProvider
import com.brareto.wallpaper_app.common.provider.export.ExportProvider
import com.brareto.wallpaper_app.common.stats.HomeStats
import com.brareto.wallpaper_app.main.ui.activity.FeedbackActivity
import com.brareto.wallpaper_app.main.ui.dialog.CourseDetailDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AppMainProviderImpl : WallpaperAppProvider {
    private val exportProvider by ModuleProviderLazy(ExportProvider::class.java)

    override fun init(context: Context) {
        super.init(context)
    }

    /**
     * 获取登录token
     */
    override fun getLoginToken(): String? {
        return CommonKVOwner.userLoginToken
    }

    /**
     * 查找模块实现，未缓存时按注册的实现类创建并初始化，失败返回 null
     */
    private fun <T : ModuleProvider> findProvider(clazz: Class<T>): T? {
        // Holding the ProviderManager monitor makes check, create and store one step, so
        // concurrent callers of this method get a single instance per class; because JVM monitors
        // are reentrant, an init that looks up other providers on the same thread does not
        // deadlock.
        synchronized(ProviderManager) {
            val cached = ProviderManager.providers[clazz]
            // A cached entry that is not an instance of clazz counts as a miss instead of throwing
            // a ClassCastException.
            var provider: T? = if (clazz.isInstance(cached)) clazz.cast(cached) else null
            if (provider == null) {
                // A missing registration leaves provider null, so findProvider returns null and
                // requireProvider throws.
                val implClass = ProviderManager.providerClassMap[clazz] as Class<*>?
                if (implClass != null) {
                    provider = try {
                        clazz.cast(implClass.newInstance()).also {
                            @Suppress("UNCHECKED_CAST")
                            (ProviderManager.providers as MutableMap<Class<*>, Any>)[clazz] = it
                            it.init(application.applicationContext)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any failure in instantiation, the cast or init removes the entry, so the
                        // next call retries creation from scratch instead of reusing a
                        // half-initialised instance.
                        ProviderManager.providers.remove(clazz)
                        null
                    }
                }
            }
            return provider
        }
    }

    /**
     * 查找模块实现，找不到时抛出异常
     */
    private fun <T : ModuleProvider> requireProvider(clazz: Class<T>): T {
        // For example, a missing EraseProvider gives "not found provider impl : EraseProvider ,
        // please check @Provider".
        return findProvider(clazz)
            ?: throw NullPointerException("not found provider impl : " + clazz.simpleName + " , please check @Provider")
    }

    private fun toErase(activity: FragmentActivity, bundle: Bundle, requestCode: Int) {
        // Throws if no EraseProvider can be created, so an erase request fails with an exception
        // rather than doing nothing.
        requireProvider(EraseProvider::class.java).toErase(activity, bundle, requestCode)
    }
    private fun picFix(activity: FragmentActivity, path:String,call: (Boolean?,String?) -> Unit){
        // The callback only relays the success flag and the resulting path to call unchanged.
        requireProvider(EraseProvider::class.java).picFix(activity, path){success,path ->
            call(success,path)
        }
    }
    private fun getBE():BEProvider?{
        // Unlike requireProvider, a missing ad module yields null, so every ad call below becomes
        // a no-op through the safe calls.
        return findProvider(BEProvider::class.java)
    }

    /**
     * 获取用户信息
     */
    override fun getUserInfo(): WallpaperUserInfo? {
        // Returns null when no user info is stored; otherwise the stored fields are passed
        // positionally, so their order must match the WallpaperUserInfo constructor.
        return UserKVOwner.userInfo?.run {
            WallpaperUserInfo(
                age_level,
                birth,
                city,
                cover_image,
                desc,
                dy_url,
                email,
                fans_count,
                follow_count,
                gender,
                id,
                image,
                is_follow,
                is_follow,
                is_new,
                is_subscribed_android,
                is_subscribed_android,
                is_trial_period,
                is_trialed_android,
                ks_url,
                last_login,
                name,
                register_time,
                remainDay,
                story_count,
                total_like_count,
                total_like_story_count,
                userLevel

            )
        }
    }

    /**
     * 获取vip信息
     */
    override fun getVipInfo(): WallpaperVipInfo {
        // The result is never null: missing nested authority data becomes null components, and
        // missing vipInfo yields a default WallpaperVipInfo().
        return UserKVOwner.vipInfo?.run {
            WallpaperVipInfo(
                authorityDesc?.run {
                    AuthorityDesc(
                        authority?.run {
                            Authority(
                                cloudStoragetNum, isAblumStorage, isDownloadVideo,
                                isEnaCustomWM, isEnableFullAnimate, isEraseWM, isLosslessCompress,
                                isPrivateICloud, isShowIdentityIcon, isSuportMake1080P,
                                cloudStoragetNum, isSupportFiveTime, supportRe1080PhotoNum
                            )
                        },
                        isExpired, openedTime, remainDay, remainTime
                    )
                },
                integral, levelMask, userLevel, userLevelDesc, userLevelId
            )
        } ?: WallpaperVipInfo()
    }


    /**
     * 是否是登录用户
     */
    override fun isUserLogin(): Boolean {
        return CommonKVOwner.isUserLogin()
    }
    /**
     * 是否是vip用户
     */
    override fun isVipUser(): Boolean {
        return UserKVOwner.isVip()
    }


    /**
     * 缓存广告
     * type ; 1 预加载 banner , 2 有退出广告时加载 banner
     */
    override fun loadAd(
        type: Int,
        activity: Activity,
        view: ViewGroup,
        width: Int,
        height: Int,
        loadResult: (Int) -> Unit
    ) {
        // Type 1 preloads a banner and reports only non-null results to loadResult. Type 2 loads
        // into view only when an exit ad is configured and never calls loadResult. Any other type
        // does nothing.
        if (type==1){
            getBE()?.preLoadBanner("951016568",width,height){
                it?.let(loadResult)
            }
        }else if (type==2){
            if (CommonKVOwner.hasExitAd()){
                getBE()?.loadBanner(activity,"952296601",width, height,view)
            }
        }

    }
    /**
     * 展示广告
     * type ; 1 banner
     */
    override fun showAd(
        type: Int,
        activity: Activity,
        view: ViewGroup,
        width: Int,
        height: Int,
        showResult:(Int)->Unit) {

        // Only type 1 is handled; showResult receives the fixed value 100 whenever showBanner
        // invokes its callback.
        if (type==1){
            getBE()?.showBanner(activity,view){
                showResult(100)
            }
        }

    }

    /**
     * 按 ext 中的 action 分发处理，结果通过 call 回传
     */
    override fun toBundleAction(
        activity: Activity,
        ext: Bundle?,
        call: (Bundle) -> Unit
    ) {
        // call is invoked only by the query actions and by the asynchronous reward and fixPic
        // results. A null ext, an unknown action, the navigation actions, or an activity that is
        // not a FragmentActivity never invoke it.
        if (ext==null)return
        when(ext.getString("action")){
            "picRemove"->{
                if (activity is FragmentActivity) {
                    // Bundle.getInt returns 0 when "requestCode" is absent, so the erase screen
                    // then starts with request code 0.
                    toErase(activity,ext,ext.getInt("requestCode"))
                }
            }
            "feedBack" -> {
                if (activity is FragmentActivity) {
                    activity.toActivity(FeedbackActivity::class.java, ext)
                }
            }
            "hasAd"->{
                val bundle = Bundle()
                bundle.putBoolean("hasAd", CommonKVOwner.hasBannerAd())
                call(bundle)
            }
            "layerLimit"->{
                val bundle = Bundle()
                val appConfig = CommonKVOwner.appInitConfig
                val layerLimit = appConfig?.layerLimit
                // The value is null when no app init config is stored, and the key is still put
                // with that null.
                bundle.putString("layerLimit",layerLimit)

                call(bundle)
            }
            "getEffectGuide"->{
                call(
                    bundleOf(
                    "effects" to CommonKVOwner.effectGuide
                )
                )
            }
            "setEffectGuide"->{
                val effects = ext.getString("effects")
                // The reply reads the value back from CommonKVOwner, so it reflects what the store
                // holds after the write.
                CommonKVOwner.effectGuide = effects

                call(
                    bundleOf(
                    "effects" to CommonKVOwner.effectGuide
                )
                )
            }
            "appInitConfig"-> {
                val bundle = Bundle()
                // The whole config object is sent as one JSON string under "appInitConfig".
                val appConfigStr = GsonUtils.toJson(CommonKVOwner.appInitConfig)
                bundle.putString("appInitConfig",appConfigStr)
                call(bundle)
            }
            "showReward"-> {
                if (activity is FragmentActivity) {
                    // A missing name becomes "", and that same value goes to both the reward
                    // request and the stats event.
                    val name = ext.getString("name")?:""
                    getBE()?.showReward(activity,name){success,msg->
                        if (success == true) {
                            // Only an explicit true is counted; false or null skips the stats
                            // event but still sends a reply.
                            Stats.create(HomeStats::class.java).rewardSuccess(name)
                        }
                        val bundle = bundleOf(
                            "success" to success,
                            "message" to msg,
                        )
                        // MainScope dispatches on the main thread, so call runs there whatever
                        // thread the reward callback arrives on.
                        MainScope().launch {
                            call(bundle)
                        }
                    }
                }
            }
            "publish"-> {
                if (activity is FragmentActivity) {
                    val filePath = ext.getString("path")
                    val log = ext.getString("log")
                    // filePath and log may each be null if absent from ext.
                    exportProvider.toExportActivity(activity, filePath, log)
                }

            }
            "canImportDraft"->{
                val bundle = Bundle()
                val appConfig = CommonKVOwner.appInitConfig
                // The value is null when no config is stored.
                bundle.putString("canImportDraft",appConfig?.canImportDraft)

                call(bundle)
            }
            "fixPic"->{
                if (activity is FragmentActivity) {
                    val imgPath = ext.getString("imgPath")
                    // Without "imgPath" nothing is started and call is never invoked.
                    imgPath?.let { it ->
                        picFix(activity,it){success,path->
                            val bundle = bundleOf(
                                "success" to success,
                                "imgPath" to path,
                            )
                            // As with showReward, the reply is delivered on the main thread
                            // through MainScope.
                            MainScope().launch {
                                call(bundle)
                            }

                        }
                    }
                }
            }
            "courseDetailDialog"->{
                if (activity is FragmentActivity) {
                    // The id may be null when ext has no "id" entry.
                    CourseDetailDialog(ext.getString("id")).show(activity.supportFragmentManager)
                }
            }
        }

    }

    /**
     * 跳转到登录页
     */
    override fun toLoginPage(activity: Activity, ext: Bundle?) {
        // The account module receives null extras here; ext is not forwarded.
        requireProvider(AccountProvider::class.java).toLoginPage(null)

    }
    override fun toVipPage(activity: Activity, ext: Bundle?) {
        // Unlike the login page, ext is passed through to the VIP page.
        requireProvider(AccountProvider::class.java).toVipPage(ext)

    }

    override fun toPublishPage(activity: FragmentActivity, filePath: String,freeSaveLocal: Boolean,enterParamType: String,needUserLevel:Int) {


        // Only filePath reaches the export screen, with a null log.
        exportProvider.toExportActivity(activity, filePath, null)

    }
    override fun destroyAd(type: Int) {
    }
}
