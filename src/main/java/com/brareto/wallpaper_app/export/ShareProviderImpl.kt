/*
 * Implements ShareProvider by forwarding each of its three calls unchanged to ShareUtil, passing
 * the hashtags list through as given, null included.
 */
package com.brareto.wallpaper_app.export

import android.app.Activity
import android.content.Context
import com.brareto.wallpaper_app.common.provider.export.ShareProvider

class ShareProviderImpl : ShareProvider {
    override fun share2DouYin(activity: Activity, file: String, hashtags: ArrayList<String>?) {
        ShareUtil.share2DouYin(activity, file, hashtags)
    }

    override fun shareWechatFriend(context: Context, file: String) {
        ShareUtil.shareWechatFriend(context,file)
    }

    override fun shareWechatMoment(context: Context, file: String) {
        ShareUtil.shareWechatMoment(context,file)
    }
}
