/*
 * Runs WeChat OAuth sign-in. doLogin checks that the WeChat app is installed, stores the
 * callbacks, sends an authorization request, then observes the login event exposed by the WeChat
 * entry provider. When a SendAuth response arrives, the observer detaches itself and either
 * reports cancel or failure, or passes the code to getWxUserInfo. That method exchanges the code
 * for an access token, fetches the profile inside accountApi, and hands a ReqThirdLoginBody to the
 * stored success callback. The callbacks live in instance fields, while the current observer sits
 * in the companion, so a later doLogin on any instance removes the earlier one.
 */
package com.brareto.wallpaper_app.account.login

import androidx.lifecycle.Observer
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ProviderManager
import com.brareto.wallpaper_app.account.api.accountApi
import com.brareto.wallpaper_app.account.bean.ReqThirdLoginBody
import com.brareto.wallpaper_app.common.provider.wechat_entry.WeChatEntryProvider
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * <pre>
 *     desc   : 微信登陆
 * </pre>
 */
class WechatLoginTool : IThirdLoginTool<Unit> {

    /**
     * Created lazily on first use and registered with APP_ID once, so the installed check and
     * sendReq share one instance.
     */
    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(application, APP_ID, true).apply {
            registerApp(APP_ID)
        }
    }

    /**
     * Set by doLogin before the request is sent, and read later by getWxUserInfo, which runs only
     * after the reply arrives.
     */
    private var onSuccess: ((data: ReqThirdLoginBody) -> Unit)? = null

    private var onFail: ((errorCode: Int, errorMsg: String) -> Unit)? = null

    override fun doLogin(
        params: Unit,
        onSuccess: (data: ReqThirdLoginBody) -> Unit,
        onFail: (errorCode: Int, errorMsg: String) -> Unit,
        onCancel: () -> Unit
    ) {
        // Fails fast with code -1, leaving the stored callbacks and observers untouched.
        if (!api.isWXAppInstalled) {
            onFail(-1, "你还没有安装微信")
            return
        }

        this.onSuccess = onSuccess
        this.onFail = onFail

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        api.sendReq(req)

        // Look up the registered provider, creating and caching it on first use
        val provider: WeChatEntryProvider?
        synchronized(ProviderManager) {
            var found = ProviderManager.providers[WeChatEntryProvider::class.java] as? WeChatEntryProvider
            if (found == null) {
                // Reached only when no instance is cached; if no class is mapped either, found
                // stays null and the exception below is thrown.
                val clazz = ProviderManager.providerClassMap[WeChatEntryProvider::class.java]
                if (clazz != null) {
                    found = try {
                        val instance = clazz.newInstance() as WeChatEntryProvider
                        ProviderManager.providers[WeChatEntryProvider::class.java] = instance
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
                        // Any other failure, including one from init, drops the instance cached
                        // just before init so a later call tries to create it again.
                        ProviderManager.providers.remove(WeChatEntryProvider::class.java)
                        null
                    }
                }
            }
            provider = found
        }
        if (provider == null) {
            throw NullPointerException("not found provider impl : ${WeChatEntryProvider::class.java.simpleName} , please check @Provider")
        }

        // Detaches an observer left from an earlier doLogin, so only one stays attached to the
        // shared event.
        loginObserver?.let { provider.getLoginEvent<BaseResp>().removeObserver(it) }
        val observer = object : Observer<BaseResp> {
            override fun onChanged(t: BaseResp) {
                // Removes itself on the first value, so each login handles a single reply.
                provider.getLoginEvent<BaseResp>().removeObserver(this)

                // Other BaseResp types are ignored, but the observer has already been removed by
                // then.
                if (t is SendAuth.Resp) {
                    when (t.errCode) {
                        BaseResp.ErrCode.ERR_OK -> {
                            getWxUserInfo(t)
                        }
                        BaseResp.ErrCode.ERR_USER_CANCEL -> onCancel()
                        else -> onFail(t.errCode, t.errStr)
                    }
                }
            }
        }
        loginObserver = observer
        // observeForever needs no lifecycle owner, so the observer stays until a reply arrives or
        // the next doLogin removes it.
        provider.getLoginEvent<BaseResp>().observeForever(observer)
    }

    private fun getWxUserInfo(resp: SendAuth.Resp) {
        val weChatCode = resp.code
        // An empty code reports -1 without any network call.
        if (weChatCode.isEmpty()) {
            onFail?.invoke(-1, "微信登录失败：授权信息错误")
            return
        }

        // onError reports code -1 with the failure message appended to the prefix text.
        accountApi(
            onError = {
                onFail?.invoke(-1, "微信登录失败：${it.message}")
            }
        ) {
            // Exchanges the one-time code for an access token and openid, using the app id, the
            // secret and the "authorization_code" grant.
            val wxAccessToken = getWxAccessToken(
                weChatCode,
                WX_SECRET,
                APP_ID,
                "authorization_code"
            )

            val accessToken = wxAccessToken.access_token
            if (accessToken.isEmpty()) {
                throw NullPointerException("获取微信Token失败")
            }

            val wxUserInfo = getWxUserInfo(
                access_token = accessToken,
                openid = wxAccessToken.openid
            )

            // A profile without unionid is treated as a failure rather than passed on.
            if (wxUserInfo.unionid.isEmpty()) {
                throw NullPointerException("获取用户信息失败")
            }

            onSuccess?.invoke(
                ReqThirdLoginBody().apply {
                    gender = wxUserInfo.sex
                    image = wxUserInfo.headimgurl
                    name = wxUserInfo.nickname
                    source_id = wxUserInfo.openid
                    city = wxUserInfo.city
                    union_id = wxUserInfo.unionid
                    login_type = LOGIN_TYPE_WECHAT
                }
            )
        }
    }

    companion object {
        private const val APP_ID = "WECHAT_APP_ID_PLACEHOLDER"
        private const val WX_SECRET = "WECHAT_APP_SECRET_PLACEHOLDER"

        /**
         * Shared by all instances, it holds the last observer so the next doLogin can detach it.
         */
        private var loginObserver: Observer<BaseResp>? = null
    }
}
