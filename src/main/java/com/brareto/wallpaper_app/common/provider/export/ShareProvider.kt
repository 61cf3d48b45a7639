/*
 * Declares the sharing contract for sending a picture file to DouYin, WeChat friends or WeChat
 * Moments.
 */
package com.brareto.wallpaper_app.common.provider.export

import android.app.Activity
import android.content.Context
import com.brareto.architecture.provider.ModuleProvider
import java.util.ArrayList

/**
 * 分享的功能模块
 */
interface ShareProvider : ModuleProvider {

    /**
     * Takes an Activity rather than a Context, and hashtags may be null.
     */
    fun share2DouYin(mContext: Activity, picFile: String, hashtags: ArrayList<String>?)

    fun shareWechatFriend(mContext: Context, picFile: String)

    fun shareWechatMoment(context: Context, picFile: String)

}
