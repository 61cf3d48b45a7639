/*
 * Implements the main module's side of the MainProvider contract: it loads app config into
 * CommonKVOwner, shows the privacy, confirm and score dialogs, and routes to the home screen's
 * tabs and to other screens. Nearly every UI method works on ActivityStack.topActivity and quietly
 * returns when there is none. State shared with the rest of the app lives in CommonKVOwner: the
 * privacy agreement flag, the login check, and the score prompt's timestamp and submit flag.
 * Providers of other modules are reached through requireProvider, which looks them up in
 * ProviderManager and builds them on first use.
 */
package com.brareto.wallpaper_app.main

import android.os.Bundle
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.toActivity
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.architecture.tools.ActivityStack
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.R
import com.brareto.wallpaper_app.common.provider.AppProvider
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.common.provider.main.BannerBean
import com.brareto.wallpaper_app.common.provider.main.MainProvider
import com.brareto.wallpaper_app.common.ui.BaseViewModel
import com.brareto.wallpaper_app.main.net.appApi
import com.brareto.wallpaper_app.main.net.mainApi
import com.brareto.wallpaper_app.main.ui.activity.CourseDetailActivity
import com.brareto.wallpaper_app.main.ui.activity.DelAccountActivity
import com.brareto.wallpaper_app.main.ui.activity.FeedbackActivity
import com.brareto.wallpaper_app.main.ui.activity.HomeActivity
import com.brareto.wallpaper_app.main.ui.activity.SettingActivity
import com.brareto.wallpaper_app.main.ui.dialog.ConfirmDialog
import com.brareto.wallpaper_app.main.ui.dialog.PrivacyDialog
import com.brareto.wallpaper_app.main.ui.dialog.ScoreDialog
import com.brareto.wallpaper_app.main.vm.HomeTab
import kotlinx.coroutines.Job

class MainProviderImpl : MainProvider{

    /**
     * Returns the Job that appApi starts, so a caller can wait for or cancel the request; the
     * config only reaches CommonKVOwner once the block finishes.
     */
    override fun getAppConfig(): Job {
        return appApi{
            val bean = getAppConfig()
            CommonKVOwner.appInitConfig = bean.data
        }
    }

    override fun showPrivacyDialogIfNeed(agreeClick: () -> Unit, disagreeClick: () -> Unit) {
        /**
         * 隐私政策与免责申明
         */
        val aClick: () -> Unit = {
            requireProvider<AppProvider>().delayInit()
            agreeClick.invoke()
        }
        // Once agreed, the dialog is skipped and aClick runs at once on every call; in both paths
        // delayInit runs before the caller's agreeClick.
        if (CommonKVOwner.isAgreePrivacy) {
            aClick.invoke()
            return
        }
        with(ActivityStack.topActivity ?: return) {
            val dialog = PrivacyDialog()
            dialog.apply {
                setAgreeClick {
                    // The flag is saved before aClick runs, so a later call takes the early path
                    // above even if the callback throws.
                    CommonKVOwner.isAgreePrivacy = true
                    aClick.invoke()
                }
                setDisagreeClick(disagreeClick)
            }
            // The simple class name is the fragment tag, so there is one tag per dialog type.
            val tag = dialog.javaClass.simpleName
            val findFragmentByTag = supportFragmentManager.findFragmentByTag(tag)
            // When a PrivacyDialog is already attached under that tag, the new one is dropped, so
            // repeated calls never stack copies; the callbacks passed to this call are then never
            // used.
            if (findFragmentByTag is PrivacyDialog) {
            } else {
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, where a plain commit would throw.
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.common_anim_translate_bottom_in,
                        R.anim.common_anim_translate_bottom_out
                    )
                    .add(dialog, tag)
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun showConfirmDialog(
        title: String?,
        content: String?,
        leftStr: String?,
        leftClick: () -> Unit,
        rightStr: String?,
        rightClick: () -> Unit,
        cancelable: Boolean?
    ) {
        // Null texts become empty strings; cancelable is applied only when given, otherwise the
        // dialog keeps its own default.
        with(ActivityStack.topActivity ?: return) {
            ConfirmDialog().apply {
                setTitle(title.orEmpty())
                setContent(content.orEmpty())
                cancelable?.let {
                    setCancelable(it)
                }
                setLeftClick(leftStr.orEmpty()) {
                    leftClick.invoke()
                }
                setRightClick(rightStr.orEmpty()) {
                    rightClick.invoke()
                }
            }.also { dialog ->
                val tag = dialog.javaClass.simpleName
                // Same duplicate guard as the privacy dialog: a ConfirmDialog already shown keeps
                // its own texts and callbacks, and this call's arguments are discarded.
                val findFragmentByTag = supportFragmentManager.findFragmentByTag(tag)
                if (findFragmentByTag is ConfirmDialog) {
                } else {
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.common_anim_translate_bottom_in,
                            R.anim.common_anim_translate_bottom_out
                        )
                        .add(dialog, tag)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * A fresh instance is made for each banner request and is not tied to any screen.
     */
    class MainProviderViewModel : BaseViewModel(){
        fun getBanner(tag:String,pageIndex: Int, pageSize: Int,result: (ArrayList<BannerBean>) -> Unit){
            mainApi {
                val bean = getBannerList(tag, pageIndex, pageSize)
                // result is called only when the response has data; with null data the caller gets
                // no callback at all.
                bean.data?.let(result)
            }
        }
    }
    override fun getBannerByTag(
        tag: Int,
        pageIndex: Int,
        pageSize: Int,
        result: (ArrayList<BannerBean>) -> Unit
    ) {
        // The numeric tag is passed on as text, so 3 becomes "3".
        MainProviderViewModel().getBanner(tag.toString(),pageIndex, pageSize, result)
    }

    /**
     * The bundle is not forwarded; HomeActivity opens with no extras.
     */
    override fun toHomePage(bundle: Bundle?) {
        with(ActivityStack.topActivity ?: return) {
            toActivity(HomeActivity::class.java)
        }
    }

    override fun toHomeMake(ext: Bundle?) {
        with(ActivityStack.topActivity ?: return) {
            // If home is already on top only the tab changes; otherwise HomeActivity starts with
            // defaultTab set to the enum name, "MAKE" here.
            if (this is HomeActivity) {
                selectTab(HomeTab.MAKE)
            } else {
                toActivity(HomeActivity::class.java, Bundle().apply {
                    putString("defaultTab", HomeTab.MAKE.name)
                })
            }
        }
    }
    /**
     * Same routing as toHomeMake, for the CASE tab.
     */
    override fun toHomeSquare(ext: Bundle?) {
        with(ActivityStack.topActivity ?: return) {
            if (this is HomeActivity) {
                selectTab(HomeTab.CASE)
            } else {
                toActivity(HomeActivity::class.java, Bundle().apply {
                    putString("defaultTab", HomeTab.CASE.name)
                })
            }
        }
    }

    override fun toHomeSchool(ext: Bundle?) {
        with(ActivityStack.topActivity ?: return) {
            //判断schoolId是否存在
            val schoolId = ext?.getString("id")
            // A missing or empty "id" opens the school tab; any other value opens the course
            // detail with it under "schoolId", so id "42" becomes schoolId "42", whatever activity
            // is on top.
            if (schoolId.isNullOrEmpty()) {
                if (this is HomeActivity) {
                    selectTab(HomeTab.SCHOOL)
                } else {
                    LogUtils.w("HomeActivity")
                    toActivity(HomeActivity::class.java, Bundle().apply {
                        putString("defaultTab", HomeTab.SCHOOL.name)
                    })
                }
            } else {
                LogUtils.w("CourseDetailActivity:schoolId=$schoolId")
                toActivity(CourseDetailActivity::class.java, Bundle().apply {
                    putString("defaultTab", HomeTab.SCHOOL.name)
                    putString("schoolId", schoolId)
                })
            }

        }
    }

    override fun toHomeMine(ext: Bundle?) {
        // Login is checked before the top activity, so a logged-out user is sent to the login page
        // even when no activity is on top.
        if(!CommonKVOwner.isUserLogin()){
            requireProvider<AccountProvider>().toLoginPage()
            return
        }
        with(ActivityStack.topActivity ?: return) {
            if (this is HomeActivity) {
                selectTab(HomeTab.MINE)
            } else {
                toActivity(HomeActivity::class.java, Bundle().apply {
                    putString("defaultTab", HomeTab.MINE.name)
                })
            }
        }
    }

    /**
     * ext is passed through unchanged as the new activity's extras; the feedback and
     * delete-account routes below do the same.
     */
    override fun toSetting(ext: Bundle?) {
        with(ActivityStack.topActivity ?: return) {
            toActivity(SettingActivity::class.java,ext)
        }
    }

    override fun toFeedback(ext: Bundle?) {
        with(ActivityStack.topActivity ?: return) {
            toActivity(FeedbackActivity::class.java,ext)
        }
    }

    override fun toDelAccount(ext: Bundle?) {
        with(ActivityStack.topActivity ?: return) {
            toActivity(DelAccountActivity::class.java,ext)
        }
    }

    override fun showScore(bundle: Bundle?) {
        //计算时间距离上次显示评分时间
        val nowMs = System.currentTimeMillis()
        // A submitted score suppresses the prompt for good; otherwise it waits at least 24 whole
        // hours since the stored time.
        val lastShowScoreTimeMs = CommonKVOwner.lastShowScoreTimeMs
        // Integer division floors to whole hours: a gap of 90,000,000 ms gives 25 and passes,
        // while 86,399,999 ms gives 23 and does not.
        val durationHour =( nowMs - lastShowScoreTimeMs)/1000/60/60
        LogUtils.w("上一次距离上一次评分:${durationHour}小时")
        //大于24小时才显示评分弹框
        if (!CommonKVOwner.isScoreSubmit && durationHour >=24){
            // The time is saved before the top activity is checked, so the 24-hour wait restarts
            // even when no dialog ends up shown.
            CommonKVOwner.lastShowScoreTimeMs = System.currentTimeMillis()
        }else return
        with(ActivityStack.topActivity ?: return) {
            val dialog = ScoreDialog()
            val tag = dialog.javaClass.simpleName
            val findFragmentByTag = supportFragmentManager.findFragmentByTag(tag)
            if (findFragmentByTag is ScoreDialog) {
            } else {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.common_anim_translate_bottom_in,
                        R.anim.common_anim_translate_bottom_out
                    )
                    .add(dialog, tag)
                    .commitAllowingStateLoss()
            }
        }
    }

    // Returns the registered provider, creating and initialising it on first use
    private inline fun <reified T : ModuleProvider> requireProvider(): T {
        // Locking on ProviderManager makes lookup and creation one step, so two callers of this
        // method asking for the same type get the same instance.
        val provider: T? = synchronized(ProviderManager) {
            var found = ProviderManager.providers[T::class.java] as? T
            if (found == null) {
                // With no mapping for the requested type, found stays null and the call ends in
                // the exception below.
                val clazz = ProviderManager.providerClassMap[T::class.java]
                if (clazz != null) {
                    found = try {
                        val instance = clazz.newInstance() as T
                        // The instance is registered before init runs, so if init throws, the
                        // generic catch below removes it and the next call tries again.
                        ProviderManager.providers[T::class.java] = instance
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
                        ProviderManager.providers.remove(T::class.java)
                        null
                    }
                }
            }
            found
        }
        // A missing mapping or any caught exception ends as a NullPointerException naming the
        // requested type.
        return provider
            ?: throw NullPointerException("not found provider impl : ${T::class.java.simpleName} , please check @Provider")
    }
}
