package com.brareto.wallpaper_app.export

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.brareto.architecture.provider.ProviderManager
import com.brareto.wallpaper_app.common.provider.export.ShareProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J39: an exported video goes to WeChat through the manifest's file provider; without WeChat a toast says so. */
@RunWith(RobolectricTestRunner::class)
class ShareProviderImplTest {

    @Test
    fun videoIsSentToWechatAsContentUri_missingAppOnlyToasts() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val video = File(activity.cacheDir, "export.mp4").apply { writeBytes(ByteArray(16)) }
        val share = ProviderManager.get<ShareProvider>()

        share.shareWechatFriend(activity, video.path)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())

        val wechat = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        shadowOf(activity.packageManager).addActivityIfNotPresent(wechat)
        shadowOf(activity.packageManager).addIntentFilterForActivity(wechat, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("video/*") })
        share.shareWechatFriend(activity, video.path)
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.tencent.mm", sent.`package`)
        val uri = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.brareto.wallpaper_app.exportProvider", uri.authority)
        assertEquals("/cache/export.mp4", uri.path)
    }
}
