/*
 * Drives e-mail sign-in from end to end. The login page's e-mail entry starts the form activity,
 * and the form is built from that started intent. Two bad submissions must each leave a validation
 * toast and no login. A valid one must then store the user's e-mail and a login token and finish
 * the form.
 */
package com.brareto.wallpaper_app.account.ui

import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.await
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.UserKVOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.BackendStandIn

/** The login page's e-mail entry opens the form, which checks its fields and logs in at the backend. */
@RunWith(RobolectricTestRunner::class)
class EmailLoginActivityTest {

    @Test
    fun loginFormChecksTheAddressAndPasswordThenLogsInAtTheBackend() {
        BackendStandIn.start()
        // Clearing the token makes isUserLogin false, so the final await can only pass on a login
        // made in this test.
        CommonKVOwner.userLoginToken = null
        CommonKVOwner.isAgreePrivacy = true
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.tvEmail.performClick()
        // Building the form from the intent LoginActivity started shows that the e-mail entry
        // really leads to this form.
        val form = Robolectric.buildActivity(EmailLoginActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        // nanoTime makes the address differ from those used by earlier runs against the same
        // backend.
        val mail = "form${System.nanoTime()}@example.com"
        form.binding.cbAlreadyReading.isChecked = true
        submit(form, "not-an-address", "secret1")
        assertEquals("邮箱不正确，请重新输入", ShadowToast.getTextOfLatestToast())
        submit(form, mail, "12345")
        assertEquals("请输入至少六位数的密码", ShadowToast.getTextOfLatestToast())
        assertFalse(CommonKVOwner.isUserLogin())

        submit(form, mail, "secret1")
        await { UserKVOwner.userInfo?.email == mail && CommonKVOwner.isUserLogin() }
        assertTrue(form.isFinishing)
    }

    private fun submit(form: EmailLoginActivity, email: String, password: String) {
        form.binding.etEmail.setText(email)
        form.binding.etPassword.setText(password)
        form.binding.tvLogin.performClick()
        // Runs the main looper's posted work, so the toast from the click exists before the caller
        // reads it.
        ShadowLooper.idleMainLooper()
    }
}
