/*
 * Declares the app server's account endpoints as Retrofit POST calls with relative paths, resolved
 * against the configured base URL. Each call returns its payload wrapped in BaseBean. Login posts
 * a form of third-party profile and device fields and yields LoginInfoRESP. The user info, VIP
 * info, logout and unregister calls take no parameters, and the code status check posts one form
 * field.
 */
package com.brareto.wallpaper_app.account.api

import com.brareto.wallpaper_app.account.bean.PreferentialBean
import com.brareto.wallpaper_app.common.bean.BaseBean
import com.brareto.wallpaper.bean.EmptyBean
import com.brareto.wallpaper_app.common.provider.account.LoginInfoRESP
import com.brareto.wallpaper_app.common.provider.account.UserInfo
import com.brareto.wallpaper_app.common.provider.account.VipInfo

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginApi {

    /**
     * Form encoding puts each Field into the request body; the desc field carries the login type.
     */
    @FormUrlEncoded
    @POST("user/loginServer/")
    suspend fun thirdLogin(
        @Field("desc") loginType: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("source_id") sourceId: String,
        @Field("name") name: String,
        @Field("image") image: String,
        @Field("gender") gender: String,
        @Field("city") city: String,
        @Field("device_id") deviceId: String,
        @Field("device_info") deviceInfo: String,
        @Field("union_id") union_id: String,
        @Field("registrationID") registrationID: String,
    ): BaseBean<LoginInfoRESP>

    @POST("user/info")
    suspend fun getUserInfo(): BaseBean<UserInfo>

    @POST("user/newVipInfo")
    suspend fun getVipInfo(): BaseBean<VipInfo>

    @POST("user/logout/")
    suspend fun logout(): BaseBean<EmptyBean>

    @POST("user/unregister/")
    suspend fun unregister(): BaseBean<EmptyBean>

    @FormUrlEncoded
    @POST("code/status")
    suspend fun getCodeStatus(
        @Field("code") code: String,
    ): BaseBean<PreferentialBean>
}
