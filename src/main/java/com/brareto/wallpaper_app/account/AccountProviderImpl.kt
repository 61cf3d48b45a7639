/*
 * Implements the account provider. It refreshes the stored user and VIP data, opens the login, VIP
 * and preferential-input screens from the top activity, and runs logout, account deletion and
 * Wechat, QQ or email login. Each login tool hands a ReqThirdLoginBody to requestLoginApi. That
 * method calls thirdLogin through loginApi, stores the login info, user info and VIP info, and
 * then reports success. Logout and deletion clear the stored login info and token after their call
 * returns.
 */
package com.brareto.wallpaper_app.account

import android.content.Context
import android.os.Bundle

import com.brareto.architecture.extens.toActivity
import com.brareto.architecture.tools.ActivityStack
import com.brareto.wallpaper_app.account.api.loginApi
import com.brareto.wallpaper_app.account.bean.ReqThirdLoginBody
import com.brareto.wallpaper_app.account.login.EmailLoginTool
import com.brareto.wallpaper_app.account.login.QQLoginTool
import com.brareto.wallpaper_app.account.login.WechatLoginTool
import com.brareto.wallpaper_app.account.ui.LoginActivity
import com.brareto.wallpaper_app.account.ui.PreferentialInputActivity
import com.brareto.wallpaper_app.account.ui.VipActivity2
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.common.provider.account.LoginInfoRESP
import com.brareto.wallpaper_app.common.provider.account.UserInfo

import kotlinx.coroutines.Job

import java.util.Objects

class AccountProviderImpl : AccountProvider {

    /**
     * Returns null and sends no request when no user is logged in. Otherwise it returns the Job
     * from loginApi, which fetches and stores the VIP info before the user info.
     */
    override fun refreshUserInfoAndVipInfo(): Job? {
        if (CommonKVOwner.isUserLogin()) {
            return loginApi(showToast = false) {
                val vp = getVipInfo().data
                UserKVOwner.vipInfo = vp
                val up = getUserInfo().data
                UserKVOwner.userInfo = up
            }
        }
        return null
    }

    override fun toLoginPage(ext: Bundle?) {
        // Does nothing when the activity stack has no top activity. Otherwise the page is started
        // from that activity and ext is passed along; the two methods below work the same way.
        val topActivity = ActivityStack.topActivity ?: return
        topActivity.toActivity(LoginActivity::class.java, ext)
    }

    override fun toVipPage(ext: Bundle?) {
        val topActivity = ActivityStack.topActivity ?: return
        topActivity.toActivity(VipActivity2::class.java, ext)
    }

    override fun toVipPreferentialInputPage(ext: Bundle?) {
        val topActivity = ActivityStack.topActivity ?: return
        topActivity.toActivity(PreferentialInputActivity::class.java, ext)
    }

    override fun logout(success: () -> Unit) {
        // The login info and token are cleared only after logout() returns inside the block. If
        // that call throws, the local login state stays as it was and success is not called.
        loginApi(showToast = false) {
            logout()
            /*清除用户登录信息*/
            CommonKVOwner.updateUserLoginInfo(null)
            CommonKVOwner.userLoginToken = null
            success()
        }
    }

    override fun delAccount(success: () -> Unit) {
        // Follows the same order as logout, but calls unregister() first.
        loginApi(showToast = false) {
            unregister()
            /*清除用户登录信息*/
            CommonKVOwner.updateUserLoginInfo(null)
            CommonKVOwner.userLoginToken = null
            success()
        }
    }

    override fun doWechatLogin(
        success: (LoginInfoRESP, UserInfo) -> Unit,
        fail: (String) -> Unit,
        cancel: () -> Unit
    ) {
        // A login body from the tool goes to requestLoginApi with the caller's callbacks. On
        // failure, the tool's first argument is dropped and a null message becomes an empty
        // string.
        WechatLoginTool().doLogin(Unit,
            { requestLoginApi(it, success, fail) },
            { _, it -> fail(it ?: "") }, cancel)
    }

    override fun doQQLogin(
        success: (LoginInfoRESP, UserInfo) -> Unit,
        fail: (String) -> Unit,
        cancel: () -> Unit
    ) {
        QQLoginTool().doLogin(Unit,
            { requestLoginApi(it, success, fail) },
            { _, it -> fail(it ?: "") }, cancel)
    }

    override fun doEmailLogin(
        success: (LoginInfoRESP, UserInfo) -> Unit,
        fail: (String) -> Unit
    ) {
        // Email login passes an empty cancel lambda, so the caller is never told about a
        // cancellation.
        EmailLoginTool().doLogin(Unit,
            { requestLoginApi(it, success, fail) },
            { _, it -> fail(it ?: "") }, {})
    }

    private fun requestLoginApi(
        body: ReqThirdLoginBody,
        success: (LoginInfoRESP, UserInfo) -> Unit,
        fail: (String) -> Unit
    ) {
        // The block sets device_id from OAID before the request. It then stores the login info,
        // fetches and stores the user info, and stores the VIP info. Login info and user info must
        // be non-null, but VIP info is not checked. Success runs only after all three are stored.
        // onError passes the error's message to fail, or an empty string when the message is null.
        loginApi(onError = { fail(it.message ?: "") },
            call = {
                body.device_id = "${CommonKVOwner.OAID}"

                /*登录*/
                val loginInfoRESP = Objects.requireNonNull(
                    thirdLogin(
                        body.getDescByLoginType(),
                        body.email,
                        body.password,
                        body.source_id,
                        body.name,
                        body.image,
                        body.gender,
                        body.city,
                        body.device_id,
                        body.device_info,
                        body.union_id,
                        body.registrationID
                    ).data,
                    "登录失败，获取不到数据"
                )

                CommonKVOwner.updateUserLoginInfo(loginInfoRESP)
                val userInfo = Objects.requireNonNull(getUserInfo().data, "登录失败，获取不到数据")
                UserKVOwner.userInfo = userInfo
                UserKVOwner.vipInfo = getVipInfo().data

                success(loginInfoRESP, userInfo)
            })
    }

}
