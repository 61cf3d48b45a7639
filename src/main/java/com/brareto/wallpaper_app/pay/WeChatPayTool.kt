/*
 * Implements PayTool by turning a server order into a WeChat SDK PayReq, sending it, and relaying
 * the one result that the WeChat entry module posts back. The pay method first checks that WeChat
 * is installed. It then fills the request from the order and sends it. Last, it attaches an
 * observer to the provider's pay event, and that observer maps the response code to a PayResult.
 */
package com.brareto.wallpaper_app.pay

import androidx.lifecycle.Observer
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.wallpaper_app.common.provider.pay.PayResult
import com.brareto.wallpaper_app.common.provider.wechat_entry.WeChatEntryProvider
import com.brareto.wallpaper_app.pay.bean.OrderBeanRESP
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatPayTool : PayTool {

    private val weChatProvider: WeChatEntryProvider by ModuleProviderLazy(WeChatEntryProvider::class.java)

    /**
     * The client is created lazily, so it is built and registered with the app id on the first pay
     * call rather than when the tool is constructed.
     */
    private val wxApi: IWXAPI by lazy {
        val iwxApi = WXAPIFactory.createWXAPI(application, "YOUR_WECHAT_APP_ID")
        iwxApi.registerApp("YOUR_WECHAT_APP_ID")
        iwxApi
    }

    override fun pay(orderBean: OrderBeanRESP, callback: (result: PayResult) -> Unit) {
        if (!wxApi.isWXAppInstalled) {
            callback(PayResult.onFail("未安装微信APP"))
            return
        }
        val weChatReq = PayReq().also {
            it.appId = orderBean.appid
            it.partnerId = orderBean.mch_id
            it.prepayId = orderBean.prepay_id
            it.packageValue = "Sign=WXPay"
            it.nonceStr = orderBean.nonce_str
            it.timeStamp = orderBean.timestamp
            it.sign = orderBean.sign
        }
        wxApi.sendReq(weChatReq)

        // The observer removes itself on its first event, so a single pay call reports at most one
        // result even though observeForever ignores lifecycle.
        weChatProvider.getPayEvent<BaseResp>().observeForever(object : Observer<BaseResp> {
            override fun onChanged(t: BaseResp) {
                //用完就删除，否则导致重复调用
                weChatProvider.getPayEvent<BaseResp>().removeObserver(this)
                // Code 0 means success and carries the response, and -2 means the user cancelled.
                // Any other code, such as -1, becomes a failure with errStr, or a default message
                // when errStr is null.
                when (t?.errCode) {
                    0 -> {
                        //支付成功
                        callback(PayResult.onSuccess(t))
                    }
                    -2 -> {
                        //用户取消
                        callback(PayResult.onCancel())
                    }
                    else -> {
                        //支付失败
                        callback(PayResult.onFail(t?.errStr ?: "未知错误"))
                    }
                }
            }
        })
    }
}
