/*
 * Hands other modules the bus channels that the WeChat entry activities post to, so they can
 * observe login and pay responses without depending on those activities.
 */
package com.brareto.wallpaper_app.wechat_entry

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.brareto.wallpaper_app.common.provider.wechat_entry.WeChatEntryProvider

class WeChatEntryProviderImpl : WeChatEntryProvider {

    override fun <T> getLoginEvent(): Observable<T> = LiveEventBus.get(WxEventKey.WX_LOGIN_EVENT)

    override fun <T> getPayEvent(): Observable<T> = LiveEventBus.get(WxEventKey.WX_PAY_EVENT)
}
