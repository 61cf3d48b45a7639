/*
 * OkHttp interceptor that lets a RequestHandler rewrite the request before it proceeds down the
 * chain, and rewrite the response before it is returned.
 */
package com.brareto.architecture.network

import okhttp3.Interceptor
import okhttp3.Response

class NetInterceptor(private val handler: RequestHandler): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        request = handler.onBeforeRequest(request, chain)
        var response = chain.proceed(request)
        response = handler.onAfterRequest(response, chain)
        return response
    }
}
