/*
 * Hosts the QQ SDK login. QQLoginTool fills the companion's tencent and iUiListener before
 * starting this activity. onCreate then begins the login, and onActivityResult passes the result
 * to the listener and closes the screen. onDestroy clears both fields so the listener is not kept
 * after the flow ends.
 */
package com.brareto.wallpaper_app.account.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent

class QQLoginCallbackActivity : Activity() {

    override fun onDestroy() {
        super.onDestroy()
        tencent = null
        iUiListener = null
    }

    companion object {

        var tencent: Tencent? = null
        var iUiListener: IUiListener? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tencent?.login(this, "all", iUiListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener)
        finish()
    }

}
