/*
 * Drives QQ login. doLogin checks that QQ or TIM is installed, creates the Tencent instance, and
 * hands it, with this object as listener, to QQLoginCallbackActivity. It then stores the three
 * callbacks and opens that activity. The SDK reports back through onComplete, onError or onCancel
 * on this object. onComplete parses the auth JSON into QQAuthBean, queries the account API with
 * the access token and openid, and maps the returned profile into a ReqThirdLoginBody.
 */
package com.brareto.wallpaper_app.account.login

import com.google.gson.GsonBuilder
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.toActivity
import com.brareto.architecture.tools.ActivityStack
import com.brareto.utils_standard.util.AppUtils
import com.brareto.wallpaper_app.account.api.accountApi
import com.brareto.wallpaper_app.account.bean.QQAuthBean
import com.brareto.wallpaper_app.account.bean.ReqThirdLoginBody
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

class QQLoginTool : IThirdLoginTool<Unit>, IUiListener {

    var onSuccess: ((ReqThirdLoginBody) -> Unit)? = null
    var onFail: ((Int, String) -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    override fun doLogin(
        params: Unit,
        onSuccess: (ReqThirdLoginBody) -> Unit,
        onFail: (Int, String) -> Unit,
        onCancel: () -> Unit
    ) {
        // Either package is enough to continue. If neither is installed, the login fails at once
        // with code -1 and no callbacks are stored.
        if (!AppUtils.isAppInstalled("com.tencent.mobileqq")
            && !AppUtils.isAppInstalled("com.tencent.tim")
        ) {
            onFail(-1, "你还没有安装QQ")
            return
        }
        val tencent = Tencent.createInstance("YOUR_QQ_APP_ID", application)
        // These statics must be set before the activity starts, because its onCreate reads them to
        // begin the login.
        QQLoginCallbackActivity.tencent = tencent
        QQLoginCallbackActivity.iUiListener = this

        this.onSuccess = onSuccess
        this.onFail = onFail
        this.onCancel = onCancel

        ActivityStack.getTopActivity()?.toActivity(QQLoginCallbackActivity::class.java)
    }

    override fun onComplete(p0: Any?) {
        // p0 is turned back into a JSON string with toString. Any parse failure reports failure
        // and returns before the network call.
        val qqAuthBean: QQAuthBean = try {
            GsonBuilder().create()
                .fromJson(
                    p0.toString(), QQAuthBean::class.java
                )
        } catch (e: java.lang.Exception) {
            onFail?.invoke(-1, "获取QQ登录信息失败")
            return
        }
        accountApi(
            onError = {
                onFail?.invoke(-1, "获取QQ登录信息失败")
            }
        ) {
            qqLogin(qqAuthBean.access_token, qqAuthBean.openid, "YOUR_QQ_APP_ID")
                .apply {
                    // A ret of 0 or above counts as success.
                    if (ret >= 0) {
                        onSuccess?.invoke(
                            ReqThirdLoginBody().let {
                                it.gender = gender
                                it.image = figureurl_qq_1
                                it.name = nickname
                                it.source_id = qqAuthBean.openid
                                it.union_id = qqAuthBean.openid
                                it.login_type = LOGIN_TYPE_QQ
                                it
                            }
                        )
                    } else {
                        onFail?.invoke(-1, "获取QQ登录信息失败")
                    }
                }
        }
    }

    override fun onError(p0: UiError?) {
        onFail?.invoke(-1, "获取QQ登录信息失败")
    }

    override fun onCancel() {
        onCancel?.invoke()
    }
}
