package com.brareto.architecture.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Hands out the services of @NetApi interfaces. A config-owner class that implements NetConfigOwner
 * supplies its own NetConfig (made once and cached); any other class, Any by default, means the
 * shared netConfig, which the app sets at start.
 */
object NetManager {

    @Volatile
    var netConfig: NetConfig = NetConfig.Builder().build()

    private val ownerConfigs = ConcurrentHashMap<Class<*>, NetConfig>()
    private val retrofits = ConcurrentHashMap<NetConfig, Retrofit>()

    fun getNetConfigByCached(configOwner: Class<*>): NetConfig {
        if (!NetConfigOwner::class.java.isAssignableFrom(configOwner)) {
            return DefaultNetConfigOwner().getConfig()
        }
        return ownerConfigs.getOrPut(configOwner) {
            (configOwner.getDeclaredConstructor().newInstance() as NetConfigOwner).getConfig()
        }
    }

    operator fun <T> get(api: Class<T>, configOwner: Class<*>): T =
        retrofit(getNetConfigByCached(configOwner)).create(api)

    private fun retrofit(config: NetConfig): Retrofit = retrofits.getOrPut(config) {
        val client = OkHttpClient.Builder()
            .connectTimeout(config.timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(config.timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(config.timeoutSeconds, TimeUnit.SECONDS)
        config.requestHandler?.let { client.addInterceptor(NetInterceptor(it)) }
        config.interceptors.forEach { client.addInterceptor(it) }
        val builder = Retrofit.Builder().baseUrl(config.baseUrl).client(client.build())
        config.converterFactories.forEach { builder.addConverterFactory(it) }
        config.callAdapterFactories.forEach { builder.addCallAdapterFactory(it) }
        builder.build()
    }
}
