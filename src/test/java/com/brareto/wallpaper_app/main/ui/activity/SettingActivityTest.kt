package com.brareto.wallpaper_app.main.ui.activity

import androidx.fragment.app.FragmentActivity
import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.await
import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.login
import com.brareto.wallpaper_app.account.ui.LoginActivity
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.main.ui.dialog.ConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Log-out and account deletion from the settings page, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Test
    fun logoutAndDeletingTheAccountLeaveNoOneLoggedInOnTheLoginPage() {
        val mail = "set${System.nanoTime()}@example.com"
        login(mail)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.binding.tvLogout.performClick()
        confirm(settings)
        endsOnTheLoginPage(settings)
        assertNull(CommonKVOwner.userLoginInfo)

        // logging in again finds the same account; deleting it makes the next login a new one
        login(mail)
        val id = CommonKVOwner.userLoginInfo!!.id
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        shadowOf(again).clearNextStartedActivities()
        again.binding.rlDelAccount.performClick()
        val delete = Robolectric.buildActivity(DelAccountActivity::class.java, shadowOf(again).nextStartedActivity).setup().get()
        delete.binding.btnConfirm.performClick()
        confirm(delete)
        endsOnTheLoginPage(delete)
        login(mail)
        assertNotEquals(id, CommonKVOwner.userLoginInfo!!.id)
    }

    private fun confirm(page: FragmentActivity) {
        ShadowLooper.idleMainLooper()
        shadowOf(page).clearNextStartedActivities()
        (page.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog).binding.tvRightBtn.performClick()
    }

    private fun endsOnTheLoginPage(page: FragmentActivity) {
        await { page.isFinishing }
        assertFalse(CommonKVOwner.isUserLogin())
        assertEquals(LoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
