/*
 * Exercises the login page's WeChat and QQ buttons, with those apps registered as installed
 * packages in Robolectric's package manager. The apps' answers are replayed: WeChat's through the
 * SDK's MMessageActV2 into WXEntryActivity, and QQ's as an activity result delivered to
 * QQLoginCallbackActivity. Both flows must end with no user logged in. The VIP payment tests also
 * use installWeChat, because the WeChat SDK counts the app as installed only when its package
 * carries the expected signature.
 */
package com.brareto.wallpaper_app.account.ui

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.await
import com.brareto.wallpaper_app.account.login.QQLoginCallbackActivity
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.main.ui.dialog.ConfirmDialog
import com.brareto.wallpaper_app.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.BackendStandIn

/** WeChat and QQ sign-in from the login page, with the apps installed and their answers played back. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * Built fresh before each test, after the token is cleared and privacy is accepted, so every
     * test starts logged out on a live login page.
     */
    private lateinit var login: LoginActivity

    @Before
    fun loginPage() {
        BackendStandIn.start()
        CommonKVOwner.userLoginToken = null
        CommonKVOwner.isAgreePrivacy = true
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    /** WeChat's own server (api.weixin.qq.com) can't be reached here, so the login fails and logs no one in. */
    @Test
    fun weChatLoginNeedsTheAgreement_asksWeChat_andTakesItsAnswerOnToWeChatsServer() {
        // The first click happens without the llAttention tick, so it only toasts the agreement
        // notice; the same click is repeated after ticking.
        installWeChat()
        login.binding.rlLoginWechat.performClick()
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        val app = RuntimeEnvironment.getApplication()
        // Earlier starts are cleared, so nextStartedActivity below is the one the WeChat button
        // caused.
        shadowOf(app).clearNextStartedActivities()
        login.binding.llAttention.performClick()
        login.binding.rlLoginWechat.performClick()
        // The started activity belongs to WeChat's package, which shows the SDK accepted the app
        // as installed and sent the auth request there.
        assertEquals("com.tencent.mm", shadowOf(app).nextStartedActivity.component!!.packageName)

        // WeChat answers through the app's WXEntryActivity, as the SDK sends it; the app then asks WeChat's server
        val answer = Bundle().apply {
            // ERR_OK with a code makes the app treat the answer as a granted login and carry the
            // code on to WeChat's server.
            SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "code1" }.toBundle(this)
            // The token key is set the way the SDK's own sending side sets it in the bundle.
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        // With no targetClassName, MMessageActV2 addresses the package's .wxapi.WXEntryActivity;
        // the next line builds that activity from the intent it started.
        MMessageActV2.send(app, MMessageActV2.Args().apply { targetPkgName = app.packageName; bundle = answer; content = "auth" })
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Only the toast's prefix is matched, not the error text after it; await keeps the looper
        // running while the server call fails.
        await { ShadowToast.getTextOfLatestToast()?.startsWith("微信登录失败：") == true }
        assertFalse(CommonKVOwner.isUserLogin())
    }

    /** QQ's answer (cancelled) closes the callback screen, no one logged in. */
    @Test
    fun qqLoginAsksFirst_thenRunsInItsCallbackScreen_whichClosesOnQqsAnswer() {
        // QQ is registered without signatures, only as a package.
        install("com.tencent.mobileqq")
        login.binding.llAttention.performClick()
        login.binding.rlLoginQq.performClick()
        // The QQ button first shows a ConfirmDialog; idling commits its fragment transaction so
        // findFragmentByTag finds it.
        ShadowLooper.idleMainLooper()
        (login.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog).binding.tvRightBtn.performClick()

        // Confirming starts QQLoginCallbackActivity from the login page, and the request to QQ is
        // started for a result from that callback screen.
        val callback = Robolectric.buildActivity(QQLoginCallbackActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val toQq = shadowOf(callback).nextStartedActivityForResult
        assertEquals("com.tencent.mobileqq", toQq.intent.`package`)
        // RESULT_CANCELED with no data is QQ's cancel answer; only the callback screen must
        // finish, while the login page stays open.
        shadowOf(callback).receiveResult(toQq.intent, Activity.RESULT_CANCELED, null)
        assertTrue(callback.isFinishing)
        assertFalse(login.isFinishing)
        assertFalse(CommonKVOwner.isUserLogin())
    }

    companion object {
        /**
         * WeChat counts as installed only with its own signature, which the served SDK checks; the SDK sends pay
         * requests to the screen that WeChat names in its metadata.
         */
        fun installWeChat() {
            // The expected signature is read by reflection from the SDK's private constant, so the
            // fake package matches what this SDK compares against.
            val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
            install("com.tencent.mm", Signature(signature)).applicationInfo.metaData =
                Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry") }
        }

        /**
         * Registers a PackageInfo with the given signatures in the shadow package manager and
         * returns it, so callers can attach metadata; with no signatures the array is empty.
         */
        private fun install(packageName: String, vararg signatures: Signature) =
            PackageInfo().also {
                it.packageName = packageName
                it.signatures = arrayOf(*signatures)
                it.applicationInfo = ApplicationInfo().also { a -> a.packageName = packageName }
                shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(it)
            }
    }
}
