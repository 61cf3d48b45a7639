/*
 * Common contract for login providers: doLogin takes provider-specific params of type T and
 * reports the outcome through the success, fail or cancel callbacks.
 */
package com.brareto.wallpaper_app.account.login

import com.brareto.wallpaper_app.account.bean.ReqThirdLoginBody

interface IThirdLoginTool<T> {

    fun doLogin(
        params: T,
        onSuccess: (ReqThirdLoginBody) -> Unit,
        onFail: (Int, String) -> Unit,
        onCancel: () -> Unit
    )
}
