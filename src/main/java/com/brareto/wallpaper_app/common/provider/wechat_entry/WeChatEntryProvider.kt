/*
 * Module provider contract exposing login and pay events as observables whose payload type the
 * caller chooses.
 */
package com.brareto.wallpaper_app.common.provider.wechat_entry

import com.jeremyliao.liveeventbus.core.Observable
import com.brareto.architecture.provider.ModuleProvider

interface WeChatEntryProvider:ModuleProvider {
    fun <T> getLoginEvent() : Observable<T>
    fun <T> getPayEvent() : Observable<T>
}
