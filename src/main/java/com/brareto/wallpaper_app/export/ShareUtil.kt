/*
 * Builds a send intent for a local video file and hands it to one named app, WeChat or Douyin.
 * share turns the path into a content uri under the authority packageName plus ".exportProvider"
 * and grants the receiving app read access to it. It starts the activity only if that package can
 * handle the intent; otherwise it shows the caller's toast text and stops.
 */
package com.brareto.wallpaper_app.export

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.brareto.utils_standard.util.ToastUtils
import java.io.File

/**
 * Shares an exported video to WeChat or Douyin: the file goes out through MyProvider (the
 * manifest's FileProvider) in a send intent addressed to the app's package.
 */
object ShareUtil {

    private const val WECHAT = "com.tencent.mm"
    private const val DOUYIN = "com.ss.android.ugc.aweme"

    fun share2DouYin(activity: Activity, file: String, hashtags: ArrayList<String>?) {
        // Each hashtag gets a leading # and they are joined by spaces, so [a, b] becomes "#a #b";
        // a null or empty list sends no text.
        share(activity, DOUYIN, file, hashtags?.joinToString(" ") { "#$it" }, "未安装抖音")
    }

    fun shareWechatFriend(context: Context, file: String) {
        share(context, WECHAT, file, null, "未安装微信")
    }

    fun shareWechatMoment(context: Context, file: String) {
        share(context, WECHAT, file, null, "未安装微信")
    }

    private fun share(context: Context, pkg: String, file: String, text: String?, missing: String) {
        // FileProvider.getUriForFile throws if the file lies outside the paths configured for this
        // authority.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.exportProvider", File(file))
        val intent = Intent(Intent.ACTION_SEND)
            .setType("video/*")
            .setPackage(pkg)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (!text.isNullOrEmpty()) intent.putExtra(Intent.EXTRA_TEXT, text)
        // A context that is not an Activity has no task to start into, so the new-task flag is
        // needed there.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) == null) {
            ToastUtils.showShort(missing)
            return
        }
        context.startActivity(intent)
    }
}
