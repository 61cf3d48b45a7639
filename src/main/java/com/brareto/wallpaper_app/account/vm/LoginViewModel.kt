/*
 * Drives sign-in from the login screen. The WeChat and QQ methods raise the loading event, hand
 * off to the injected account provider, and on success hide loading, emit the close-page event and
 * record a new-user statistic when the response marks the user as new. Email login shows no
 * loading state and only closes the page or toasts the message. isReadProtocol is exposed for the
 * view and is not read by any of these methods.
 */
package com.brareto.wallpaper_app.account.vm

import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.base.emptyEvent
import com.brareto.architecture.base.event
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.stats.Stats
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.common.stats.HomeStats
import com.brareto.wallpaper_app.common.tools.MyToast
import com.brareto.wallpaper_app.common.ui.BaseViewModel

class LoginViewModel : BaseViewModel() {

    /**
     * 依赖注入账号接口
     */
    private val accountProvider by ModuleProviderLazy(AccountProvider::class.java)

    /**
     * 是否阅读协议
     */
    val isReadProtocol = MutableLiveData(false)

    /**
     * 微信登录
     */
    fun wechatLogin() {
        // Loading is shown before the provider call, so each of the three callbacks below must
        // clear it again.
        loadingEvent.value = event(true)

        // The first lambda gets the login response, the second a message to toast, and the
        // trailing one only hides loading.
        accountProvider.doWechatLogin({ loginRep, _ ->
            loadingEvent.value = event(false)
            closePageEvent.value = emptyEvent()

            //新用户统计
            if (loginRep.is_new == 1) {
                // The channel label passed here ("wechat") is what separates WeChat from QQ
                // sign-ups in the statistic.
                Stats.create(HomeStats::class.java).newUserLogin("wechat")
            }

        }, {
            MyToast.showToast(it)
            loadingEvent.value = event(false)
        }) {
            loadingEvent.value = event(false)
        }
    }

    /**
     * QQ登录
     */
    fun qqLogin() {
        loadingEvent.value = event(true)

        accountProvider.doQQLogin({ loginRep, _ ->
            loadingEvent.value = event(false)
            closePageEvent.value = emptyEvent()

            //新用户统计
            if (loginRep.is_new == 1) {
                // Same new-user check as WeChat login, only labelled "QQ".
                Stats.create(HomeStats::class.java).newUserLogin("QQ")
            }
        }, {
            MyToast.showToast(it)
            loadingEvent.value = event(false)
        }) {
            loadingEvent.value = event(false)
        }
    }

    /**
     * 邮箱登录
     */
    fun emailLogin() {
        // Only the page-close or message callbacks are passed here.
        accountProvider.doEmailLogin({ _, _ ->
            closePageEvent.value = emptyEvent()
        }) {
            MyToast.showToast(it)
        }
    }

}
