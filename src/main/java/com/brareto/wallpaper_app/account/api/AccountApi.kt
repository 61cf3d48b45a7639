/*
 * Declares Retrofit GET endpoints for WeChat and QQ third-party services, each with an absolute
 * URL, so the configured base URL does not apply. A caller exchanges a WeChat authorization code
 * for an access token, then sends a token and openid to fetch the WeChat profile. The QQ profile
 * lookup takes its own token, openid and app key.
 */
package com.brareto.wallpaper_app.account.api

import com.brareto.wallpaper_app.account.bean.QQUserInfoBean
import com.brareto.wallpaper_app.account.bean.WxAcessTokenBean
import com.brareto.wallpaper_app.account.bean.WxUserInfoBean

import retrofit2.http.GET
import retrofit2.http.Query

interface AccountApi {

    /**
     * 获取微信AccessToken
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    suspend fun getWxAccessToken(
        @Query("code") code: String,
        @Query("secret") secret: String,
        @Query("appid") appid: String,
        @Query("grant_type") grant_type: String,
    ): WxAcessTokenBean

    /**
     * Fetches the WeChat user profile for a token and openid, such as those obtained after
     * getWxAccessToken.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    suspend fun getWxUserInfo(
        @Query("access_token") access_token: String,
        @Query("openid") openid: String,
    ): WxUserInfoBean

    /**
     * QQ登录
     */
    @GET("https://graph.qq.com/user/get_user_info")
    suspend fun qqLogin(
        @Query("access_token") access_token: String,
        @Query("openid") openid: String,
        @Query("oauth_consumer_key") oauth_consumer_key: String
    ): QQUserInfoBean
}
