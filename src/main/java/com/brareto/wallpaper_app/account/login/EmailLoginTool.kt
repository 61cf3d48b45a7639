package com.brareto.wallpaper_app.account.login

import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brareto.architecture.extens.toActivity
import com.brareto.architecture.tools.ActivityStack
import com.brareto.wallpaper_app.account.bean.ReqThirdLoginBody
import com.brareto.wallpaper_app.account.ui.EmailLoginActivity

class EmailLoginTool : IThirdLoginTool<Unit> {

    override fun doLogin(
        params: Unit,
        onSuccess: (ReqThirdLoginBody) -> Unit,
        onFail: (Int, String) -> Unit,
        onCancel: () -> Unit
    ) {
        LiveEventBus.get<Pair<String?, String?>>(KEY_LOGIN_EMAIL)
            .observeForever(object : Observer<Pair<String?, String?>> {
                override fun onChanged(t: Pair<String?, String?>) {
                    LiveEventBus.get<Pair<String?, String?>>(KEY_LOGIN_EMAIL).removeObserver(this)
                    t.let { (email, password) ->
                        email?.let { owner ->
                            onSuccess(
                                ReqThirdLoginBody().let {
                                    it.email = owner
                                    it.password = password ?: ""
                                    it.login_type = LOGIN_TYPE_EMAIL
                                    it
                                }
                            )
                        }
                    }
                }
            })
        ActivityStack.getTopActivity()?.toActivity(EmailLoginActivity::class.java)
    }
}
