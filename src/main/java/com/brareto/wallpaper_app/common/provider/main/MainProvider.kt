package com.brareto.wallpaper_app.common.provider.main

import android.os.Bundle
import com.brareto.architecture.provider.ModuleProvider
import kotlinx.coroutines.Job

/**
 * MainActivity服务提供者
 */
interface MainProvider : ModuleProvider {

    /**
     * 跳转到首页
     */
    fun toHomePage(bundle: Bundle? = null)

    /**
     * 通过 tag 获取 banner
     */
    fun getBannerByTag(
        tag: Int,
        pageIndex: Int,
        pageSize: Int,
        result: (ArrayList<BannerBean>) -> Unit
    )

    /**
     * 隐私协议弹框
     */
    fun showPrivacyDialogIfNeed(
        agreeClick: () -> Unit = {},
        disagreeClick: () -> Unit = {}
    )

    /**
     * 跳转到反馈界面
     */
    fun toFeedback(bundle: Bundle? = null)

    /**
     * 跳转到我的界面-我的tab
     */
    fun toHomeMine(bundle: Bundle? = null)

    /**
     * 跳转到我的界面-制作tab
     */
    fun toHomeMake(bundle: Bundle? = null)

    /**
     * 跳转到设置
     */
    fun toSetting(bundle: Bundle? = null)

    /**
     * 跳转到注销
     */
    fun toDelAccount(bundle: Bundle? = null)

    /**
     * 显示确认弹框
     */
    fun showConfirmDialog(
        title: String?,
        content: String?,
        leftStr: String?,
        leftClick: () -> Unit = {},
        rightStr: String?,
        rightClick: () -> Unit = {},
        cancelable: Boolean? = true
    )

    /**
     * 请求软件配置
     */
    fun getAppConfig(): Job

    /**
     * 跳转到应用商店打分
     */
    fun showScore(bundle: Bundle? = null)

    /** 跳转到我的界面-校方壁纸tab*/
    fun toHomeSchool(bundle: Bundle? = null)

    /** 跳转到我的界面-广场页tab*/
    fun toHomeSquare(bundle: Bundle? = null)
}
