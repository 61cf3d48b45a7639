/*
 * Receives WeChat payment results: onCreate hands the launching intent to the SDK, which then
 * calls back onResp with the outcome.
 */
package com.brareto.wallpaper.wxapi

import android.app.Activity
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler
{
    private var api: IWXAPI? = null

    override fun onResp(baseResp: BaseResp)
    {
        // Only payment responses are posted on wxPayEvent. Any other response type is dropped, but
        // the activity still finishes in both cases.
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {// 支付的回调
            LiveEventBus.get<BaseResp>("wxPayEvent").post(baseResp)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq)
    {

    }
}
