package com.brareto.wallpaper_app.chat.api

import com.brareto.architecture.network.NetConfig
import com.brareto.architecture.network.NetConfigOwner
import com.brareto.wallpaper_app.BuildConfig
import com.brareto.wallpaper_app.common.AppRequestHandler
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The net config of the AI chat tasks: the app's backend and envelope handling, with the longer
 * wait an AI answer may need.
 */
class AiConfigTemplate : NetConfigOwner {
    override fun getConfig(): NetConfig = NetConfig.Builder()
        .setBaseUrl(BuildConfig.SERVER_HOST)
        .addRetrofitConverterFactory(GsonConverterFactory.create())
        .setRequestHandler(AppRequestHandler())
        .setTimeoutSeconds(60)
        .build()
}
