package com.brareto.architecture.network

import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * One backend: its base URL, the Retrofit factories and OkHttp interceptors its services use, and
 * the RequestHandler that sees each request, response and failed call. Built with Builder; NetManager
 * creates one Retrofit per config.
 */
class NetConfig private constructor(builder: Builder) {

    val baseUrl: String = builder.baseUrl
    val converterFactories: List<Converter.Factory> = builder.converterFactories.toList()
    val callAdapterFactories: List<CallAdapter.Factory> = builder.callAdapterFactories.toList()
    val interceptors: List<Interceptor> = builder.interceptors.toList()
    val requestHandler: RequestHandler? = builder.requestHandler
    val timeoutSeconds: Long = builder.timeoutSeconds

    class Builder {
        internal var baseUrl = ""
        internal val converterFactories = mutableListOf<Converter.Factory>()
        internal val callAdapterFactories = mutableListOf<CallAdapter.Factory>()
        internal val interceptors = mutableListOf<Interceptor>()
        internal var requestHandler: RequestHandler? = null
        internal var timeoutSeconds = 20L

        fun setBaseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }

        fun addRetrofitConverterFactory(factory: Converter.Factory) = apply { converterFactories += factory }

        fun addRetrofitCallAdapterFactory(factory: CallAdapter.Factory) = apply { callAdapterFactories += factory }

        fun addInterceptor(interceptor: Interceptor) = apply { interceptors += interceptor }

        fun setRequestHandler(handler: RequestHandler?) = apply { requestHandler = handler }

        fun setTimeoutSeconds(seconds: Long) = apply { timeoutSeconds = seconds }

        fun build() = NetConfig(this)
    }
}
