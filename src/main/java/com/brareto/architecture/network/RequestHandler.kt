/*
 * Declares hooks around an OkHttp interceptor chain: one rewrites the request before it proceeds,
 * one transforms the response afterward, and one reacts to a failed call and returns a Boolean.
 */
package com.brareto.architecture.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

interface RequestHandler {
    /**
     * 在 request 前收到消息处理
     */
    fun onBeforeRequest(request: Request, chain: Interceptor.Chain): Request

    /**
     * responne 后收到消息处理
     */
    @Throws(Throwable::class)
    fun onAfterRequest(response: Response, chain: Interceptor.Chain): Response

    /**
     * call 执行异常后收到消息处理
     */
    fun onErrorCall(e: Throwable, showToast: Boolean): Boolean
}
