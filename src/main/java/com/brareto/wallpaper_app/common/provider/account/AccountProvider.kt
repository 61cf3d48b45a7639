package com.brareto.wallpaper_app.common.provider.account

import android.os.Bundle
import com.brareto.architecture.provider.ModuleProvider
import kotlinx.coroutines.Job

/**
 * WeChat login requires a cancel handler, QQ defaults it to a no-op, and email login has none.
 * refreshUserInfoAndVipInfo may return null instead of a Job, so callers must null-check before
 * joining or cancelling.
 */
interface AccountProvider : ModuleProvider {

    /** 刷新用户信息和VIP信息 */
    fun refreshUserInfoAndVipInfo(): Job?

    /**
     * 执行登陆操作,失败会回调失败信息; 取消登陆时回调 cancel
     *
     * @param success      登陆成功回调  [Unit]
     * @param fail         登陆失败回调  [Unit]
     * @param cancel       取消登陆回调  [Unit]
     */
    fun doWechatLogin(
        success: (LoginInfoRESP, UserInfo) -> Unit = { _: LoginInfoRESP, _: UserInfo -> },
        fail: (String) -> Unit = {},
        cancel: () -> Unit,
    )

    /** 执行qq登陆操作 */
    fun doQQLogin(
        success: (LoginInfoRESP, UserInfo) -> Unit = { _: LoginInfoRESP, _: UserInfo -> },
        fail: (String) -> Unit = {},
        cancel: () -> Unit = {},
    )

    /**
     * 执行邮箱登陆操作,失败会回调失败信息;
     *
     * @param success      登陆成功回调  [Unit]
     * @param fail         登陆失败回调  [Unit]
     */
    fun doEmailLogin(
        success: (LoginInfoRESP, UserInfo) -> Unit = { _: LoginInfoRESP, _: UserInfo -> },
        fail: (String) -> Unit = {},
    )

    /** 登出操作 */
    fun logout(success: () -> Unit = {})

    /** 注销操作 */
    fun delAccount(success: () -> Unit = {})

    /** 登陆暴露 */
    fun toLoginPage(ext: Bundle? = null)

    /** VIP暴露 */
    fun toVipPage(ext: Bundle? = null)

    /** 跳转到编辑邀请码页面 */
    fun toVipPreferentialInputPage(ext: Bundle? = null)

}
