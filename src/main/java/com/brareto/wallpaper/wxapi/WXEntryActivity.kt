/*
 * Receives WeChat SDK callbacks: onCreate hands the launching intent to the SDK, which then calls
 * back onReq or onResp.
 */
package com.brareto.wallpaper.wxapi

import android.app.Activity
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler
{
    private var api: IWXAPI? = null

    override fun onResp(baseResp: BaseResp)
    {
        // Every response is posted unfiltered on the wxLoginEvent channel, and then the activity
        // closes without showing anything.
        LiveEventBus.get<BaseResp>("wxLoginEvent").post(baseResp)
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
