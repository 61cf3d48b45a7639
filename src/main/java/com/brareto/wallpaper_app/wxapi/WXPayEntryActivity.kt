/*
 * Receives WeChat's callback intent, lets the SDK parse it, and relays responses of one type onto
 * the pay event channel.
 */
package com.brareto.wallpaper_app.wxapi

import android.app.Activity
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brareto.wallpaper_app.wechat_entry.WxEventKey
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(baseResp: BaseResp) {
        // Only responses whose type equals 5 are posted; any other response is dropped, but finish
        // still runs for each response.
        if (baseResp.type == 5) {
            LiveEventBus.get<BaseResp>(WxEventKey.WX_PAY_EVENT).post(baseResp)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // handleIntent passes the parsed result back to onReq or onResp on this activity.
        api?.handleIntent(intent, this)
    }
}
