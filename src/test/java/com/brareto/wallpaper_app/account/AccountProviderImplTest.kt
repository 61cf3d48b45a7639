package com.brareto.wallpaper_app.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brareto.architecture.provider.ProviderManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brareto.wallpaper_app.account.ui.EmailLoginActivity
import com.brareto.wallpaper_app.account.ui.LoginActivity
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.BackendStandIn
import standin.PayArea

/** Log-in, log-out and account deletion through the login screens and the account provider, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountProviderImplTest {

    private val account by lazy { ProviderManager.get<AccountProvider>() }

    @Before
    fun start() {
        BackendStandIn.start()
        CommonKVOwner.isAgreePrivacy = true
    }

    @Test
    fun emailLoginChecksTheFormThenKeepsTokenAndUser_logoutAndDeleteClearIt() {
        val mail = "acc${System.nanoTime()}@example.com"
        emailLogin("not-an-address", "secret1")
        assertEquals("邮箱不正确，请重新输入", ShadowToast.getTextOfLatestToast())
        assertFalse(CommonKVOwner.isUserLogin())

        emailLogin(mail, "secret1")
        await { CommonKVOwner.isUserLogin() }
        await { UserKVOwner.userInfo?.email == mail }
        assertFalse(UserKVOwner.isVip())

        var done = false
        account.logout { done = true }
        await { done }
        assertFalse(CommonKVOwner.isUserLogin())
        assertNull(CommonKVOwner.userLoginInfo)

        // logging in again finds the same account; deleting it makes the next login a new one
        emailLogin(mail, "secret1")
        await { CommonKVOwner.isUserLogin() }
        val id = CommonKVOwner.userLoginInfo!!.id
        done = false
        account.delAccount { done = true }
        await { done }
        assertFalse(CommonKVOwner.isUserLogin())
        emailLogin(mail, "secret1")
        await { CommonKVOwner.isUserLogin() }
        assertTrue(CommonKVOwner.userLoginInfo!!.id != id)
    }

    /** LoginActivity's e-mail entry opens EmailLoginActivity; this fills in its form and taps log in. */
    private fun emailLogin(email: String, password: String) {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.tvEmail.performClick()
        val form = Robolectric.buildActivity(EmailLoginActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        form.binding.etEmail.setText(email)
        form.binding.etPassword.setText(password)
        form.binding.cbAlreadyReading.isChecked = true
        form.binding.tvLogin.performClick()
        ShadowLooper.idleMainLooper()
    }

    companion object {
        /** Logs a new e-mail user in through the account provider, as EmailLoginActivity hands the form on. */
        fun login() {
            CommonKVOwner.isAgreePrivacy = true
            ProviderManager.get<AccountProvider>().doEmailLogin()
            LiveEventBus.get<Pair<String, String>>("KEY_LOGIN_EMAIL").post("u${System.nanoTime()}@example.com" to "secret1")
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

        /** The texts of the TextViews under a view. */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** Runs the main looper until the condition holds, at most 20 s. */
        fun await(condition: () -> Boolean) {
            for (i in 0 until 200) {
                ShadowLooper.idleMainLooper()
                if (condition()) return
                Thread.sleep(100)
            }
            throw AssertionError("timed out")
        }
    }
}
