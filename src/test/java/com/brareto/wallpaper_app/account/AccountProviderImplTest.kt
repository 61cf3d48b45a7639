package com.brareto.wallpaper_app.account

import com.brareto.Waits
import com.brareto.architecture.provider.ProviderManager
import com.brareto.wallpaper_app.account.login.EmailLoginTool
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.BackendStandIn
import standin.PayArea

/** Sign-in through the account provider, against the backend stand-in; its helpers serve the account and pay tests. */
@RunWith(RobolectricTestRunner::class)
class AccountProviderImplTest {

    private val account by lazy { ProviderManager.get<AccountProvider>() }

    @Test
    fun weChatAndQqSignInNeedTheirAppsAndLogNoOneIn() {
        BackendStandIn.start()
        CommonKVOwner.userLoginToken = null
        val failures = mutableListOf<String>()
        account.doWechatLogin(fail = { failures += it }, cancel = {})
        account.doQQLogin(fail = { failures += it })
        assertEquals(listOf("你还没有安装微信", "你还没有安装QQ"), failures)
        assertFalse(CommonKVOwner.isUserLogin())
    }

    @Test
    fun emailSignInStartedTwiceHandsTheFormOnOnce() {
        val forms = mutableListOf<String>()
        repeat(2) { EmailLoginTool().doLogin(Unit, { forms += it.email }, { _, _ -> }, {}) }
        LiveEventBus.get<Pair<String, String>>("KEY_LOGIN_EMAIL").post("once@example.com" to "secret1")
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("once@example.com"), forms)
    }

    companion object {
        /** Logs an e-mail user in through the account provider, as EmailLoginActivity hands its form on. */
        fun login(mail: String = "u${System.nanoTime()}@example.com") {
            BackendStandIn.start()
            CommonKVOwner.isAgreePrivacy = true
            ProviderManager.get<AccountProvider>().doEmailLogin()
            LiveEventBus.get<Pair<String, String>>("KEY_LOGIN_EMAIL").post(mail to "secret1")
            await { CommonKVOwner.isUserLogin() }
        }

        /**
         * Sets the billing stand-in's test switch (PayArea.PAID_FOR_TESTS) in each copy of it this JVM has loaded: the
         * Robolectric sandbox loads its own, and the stand-in that answers may have been started outside it.
         */
        fun paidForTests(on: Boolean) {
            for (loader in setOf(PayArea::class.java.classLoader, ClassLoader.getSystemClassLoader())) {
                loader.loadClass(PayArea::class.java.name).getField("PAID_FOR_TESTS").setBoolean(null, on)
            }
        }

        /** Runs the main looper until the condition holds, at most 20 s. */
        fun await(condition: () -> Boolean) = Waits.until("condition", pauseMs = 100, done = condition)
    }
}
