/*
 * Declares the Retrofit endpoint that POSTs to app/appConfig/ and returns the app init config
 * inside BaseBean.
 */
package com.brareto.wallpaper_app.main.net

import com.brareto.wallpaper_app.common.bean.BaseBean
import com.brareto.wallpaper_app.common.provider.main.AppInitConfig

import retrofit2.http.POST

interface AppApi {

    /**
     * 初始化接口
     */
    @POST("app/appConfig/")
    suspend fun getAppConfig(): BaseBean<AppInitConfig>
}
