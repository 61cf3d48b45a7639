package com.brareto.route.provider.ssvideo

import android.app.Activity
import android.os.Bundle

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 名称:SSVideoMainProvider
 */
interface SSVideoMainProvider : IProvider {


    /**
     * 获取当前用户登录Token
     */
    fun getLoginToken(): String

    /**
     * 获取用户信息
     */
    fun getUserInfo():SSVideoUserInfo?

    /**
     * 获取当前用户VIP信息
     */
    fun getVipInfo():SSVideoVipInfo?

    /**
     * 判断当前用户是否登录
     */
    fun isUserLogin(): Boolean

    /**
     * 判断当前用户VIP状态
     */
    fun isVip(): Boolean

    /**
     * 跳转至登录页面
     */
    fun toLoginPage(data: Bundle)

    /**
     * 跳转至VIP页面
     */
    fun toVipPage(data: Bundle)

    /**
     * 跳转至次数不足提示
     */
    fun toNoDubbTimes(activity: Activity,data: Bundle)


    /**
     * 跳转至语音转文字次数不足提示
     */
    fun toNoSoundToTxtTimes(activity: Activity,data: Bundle)

    /**
     * 获取HTTP请求前缀
     */
    fun getHttpBaseUrl():String

}
