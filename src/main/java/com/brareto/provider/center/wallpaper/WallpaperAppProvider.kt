/*
 * Defines what the host app supplies to the wallpaper module: login state and token, user and VIP
 * info, jumps to login, VIP and publish screens, and ads picked by an Int type.
 */
package com.brareto.provider.center.wallpaper

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.brareto.architecture.provider.ModuleProvider

/**
 * 壁纸宿主
 */
interface WallpaperAppProvider : ModuleProvider {


    /**
     * 跳转到登录
     */
    fun toLoginPage(activity: Activity, ext: Bundle? = null)

    /**
     * 获取用户信息
     */
    fun getUserInfo(): WallpaperUserInfo?

    /**
     * 获取用户登录token
     */
    fun getLoginToken(): String?

    /**
     * 判断用户是否登录
     */
    fun isUserLogin(): Boolean

    /**
     * 跳转开通会员界面
     */
    fun toVipPage(activity: Activity, ext: Bundle? = null)

    /**
     * 跳转作品发布
     */
    fun toPublishPage(
        activity: FragmentActivity,
        filePath: String,
        freeSaveLocal: Boolean,
        enterParamType: String,
        needUserLevel: Int,
    )

    /**
     * 获取会员状态
     */
    fun getVipInfo(): WallpaperVipInfo

    /**
     * 获取会员状态
     */
    fun isVipUser(): Boolean

    /**
     * Loads the ad of this type into view at width by height and passes an Int to loadResult;
     * destroyAd takes the same type.
     */
    fun loadAd(
        type: Int,
        activity: Activity,
        view: ViewGroup,
        width: Int,
        height: Int,
        loadResult: (Int) -> Unit,
    )

    /**
     * 销毁广告
     */
    fun destroyAd(type: Int)

    /**
     * Takes the same arguments as loadAd but reports through showResult.
     */
    fun showAd(
        type: Int,
        activity: Activity,
        view: ViewGroup,
        width: Int,
        height: Int,
        showResult: (Int) -> Unit,
    )

    /**
     * Hands the host an optional Bundle and gets a Bundle back through call.
     */
    fun toBundleAction(activity: Activity, ext: Bundle? = null, call: (Bundle) -> Unit)
}
