/*
 * Runs email login by opening EmailLoginActivity over the top activity and waiting for an (email,
 * password) pair posted under KEY_LOGIN_EMAIL on LiveEventBus. The observer is registered before
 * the screen opens and is stored in pendingEmailObserver, so a repeated doLogin first detaches the
 * earlier one. The first event detaches the observer. A non-null email then yields a
 * ReqThirdLoginBody for onSuccess, and a null email calls onCancel.
 */
package com.brareto.wallpaper_app.account.login

import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brareto.architecture.extens.toActivity
import com.brareto.architecture.tools.ActivityStack
import com.brareto.wallpaper_app.account.bean.ReqThirdLoginBody
import com.brareto.wallpaper_app.account.ui.EmailLoginActivity

private var pendingEmailObserver: Observer<Pair<String?, String?>>? = null

class EmailLoginTool : IThirdLoginTool<Unit> {

    override fun doLogin(
        params: Unit,
        onSuccess: (ReqThirdLoginBody) -> Unit,
        onFail: (Int, String) -> Unit,
        onCancel: () -> Unit
    ) {
        pendingEmailObserver?.let { LiveEventBus.get<Pair<String?, String?>>(KEY_LOGIN_EMAIL).removeObserver(it) }
        LiveEventBus.get<Pair<String?, String?>>(KEY_LOGIN_EMAIL)
            .observeForever(object : Observer<Pair<String?, String?>> {
                override fun onChanged(t: Pair<String?, String?>) {
                    LiveEventBus.get<Pair<String?, String?>>(KEY_LOGIN_EMAIL).removeObserver(this)
                    // The identity check stops this callback from clearing a newer observer stored
                    // by a later doLogin.
                    if (pendingEmailObserver === this) pendingEmailObserver = null
                    t.let { (email, password) ->
                        email?.let { owner ->
                            onSuccess(
                                ReqThirdLoginBody().let {
                                    it.email = owner
                                    // A null password becomes an empty string, so only the email
                                    // decides between success and cancel.
                                    it.password = password ?: ""
                                    it.login_type = LOGIN_TYPE_EMAIL
                                    it
                                }
                            )
                        } ?: onCancel()
                    }
                }
            }.also { pendingEmailObserver = it })
        ActivityStack.getTopActivity()?.toActivity(EmailLoginActivity::class.java)
    }
}
