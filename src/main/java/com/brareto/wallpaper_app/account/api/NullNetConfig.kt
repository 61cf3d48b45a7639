/*
 * Supplies a network configuration that uses Gson to parse JSON responses and sends requests to
 * one fixed base address.
 */
package com.brareto.wallpaper_app.account.api

import com.brareto.architecture.network.NetConfig
import com.brareto.architecture.network.NetConfigOwner
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 空配置
 */
class NullNetConfig : NetConfigOwner {
    override fun getConfig(): NetConfig {
        // Builds a new NetConfig on each call instead of caching one.
        return NetConfig.Builder()
            .addRetrofitConverterFactory(GsonConverterFactory.create())
            .setBaseUrl("https://api.wallpaper.example/api/")
            .build()
    }
}
