package com.brareto.wallpaper_app.main.ui.activity

import android.content.ClipboardManager
import android.content.Intent
import com.brareto.wallpaper.utils.FileManager
import com.brareto.wallpaper_app.Screens.await
import com.brareto.wallpaper_app.Screens.home
import com.brareto.wallpaper_app.Screens.open
import com.brareto.wallpaper_app.Screens.shown
import com.brareto.wallpaper_app.Screens.started
import com.brareto.wallpaper_app.Screens.tap
import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.login
import com.brareto.wallpaper_app.account.ui.LoginActivity
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.main.ui.dialog.ConfirmDialog
import com.brareto.wallpaper_app.main.ui.fragment.MineFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.BackendStandIn
import java.io.File

/** Settings: copy the user id and the e-mail, mail, the minors' rule, clear tutorial resources, upload crash logs; delete the account, log out. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    /**
     * Opens settings as a user would, through the Mine tab and then the settings button, and opens
     * the started intent as a SettingActivity.
     */
    private fun settings(): SettingActivity {
        val home = home()
        home.binding.tvMineTab.tap()
        home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().binding.btnSetting.tap()
        return open(home.started())
    }

    @Test
    fun copyIdAndEmail_mail_minorsRule_clearTutorialResources() {
        val setting = settings()
        val clip = setting.getSystemService(ClipboardManager::class.java)
        setting.binding.rlUserId.tap()
        assertEquals(UserKVOwner.userInfo!!.id, clip.primaryClip!!.getItemAt(0).text.toString())
        setting.binding.btnCopyEmail.tap()
        assertEquals(setting.viewModel.email, clip.primaryClip!!.getItemAt(0).text.toString())
        setting.binding.rlEmail.tap()
        // The email row starts a chooser, so the mail intent is read from its EXTRA_INTENT.
        val mail = setting.started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:" + setting.viewModel.email, mail.data.toString())
        setting.binding.rlChildrenUserInfoRule.tap()
        assertTrue(setting.started().getStringExtra("url")!!.endsWith("/Minors_PrivacyPolicy.html"))

        // A folder under the course resource directory stands for downloaded tutorial material;
        // after confirming, it must be gone.
        val res = File(setting.viewModel.courseResDir, "res1").apply { mkdirs() }
        setting.binding.clearCourseRes.tap()
        setting.supportFragmentManager.shown<ConfirmDialog>().binding.tvRightBtn.tap()
        assertTrue(!res.exists())
    }

    @Test
    fun crashLogsAreCollectedAndCleared() {
        val setting = settings()
        // One crash file in the crash directory; it must be removed once the upload succeeds.
        val crash = File(FileManager.getCrashDirPath()!!, "crash1.txt").apply { writeText("boom") }
        setting.binding.rlUploadCrash.tap()
        await { ShadowToast.getTextOfLatestToast() == "提交成功" }
        assertTrue(!crash.exists())
        // Each file in the store's logs folder holds a URL-encoded request body, decoded here.
        val sent = BackendStandIn.start().store().files("logs").listFiles()!!.map { java.net.URLDecoder.decode(it.readText(), "UTF-8") }
        // Picks the single log whose body names this user's crash zip, then pulls the zip URL out
        // of its files field.
        val zip = Regex("files=(http://\\S+/crash_\\S+\\.zip)").find(sent.single { it.contains("crash_${UserKVOwner.userInfo!!.id}_") })!!.groupValues[1]
        assertTrue("user/logcollect names the uploaded zip", java.net.URL(zip).readBytes().isNotEmpty())
    }

    @Test
    fun deleteTheAccount_thenLogOut_eachEndsLoggedOutOnTheLoginPage() {
        val setting = settings()
        // The e-mail and login id are kept before deletion, so the same address can be used to log
        // in again afterwards.
        val mail = UserKVOwner.userInfo!!.email!!
        val id = CommonKVOwner.userLoginInfo!!.id
        setting.binding.rlDelAccount.tap()
        val delete = open<DelAccountActivity>(setting.started())
        delete.binding.btnConfirm.tap()
        confirm(delete)
        endsOnTheLoginPage(delete)
        login(mail)
        // Logging in again with the deleted account's e-mail must yield a different login id.
        assertNotEquals("the deleted account's address makes a new one", id, CommonKVOwner.userLoginInfo!!.id)

        // The settings page built earlier is reused for the log-out flow.
        setting.binding.tvLogout.tap()
        confirm(setting)
        endsOnTheLoginPage(setting)
        assertNull(CommonKVOwner.userLoginInfo)
    }

    /** A rotation while the log-out question is open closes it; the user stays logged in. */
    @Test
    fun rotationWithTheLogOutQuestionOpenClosesIt() {
        val home = home()
        home.binding.tvMineTab.tap()
        home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().binding.btnSetting.tap()
        // Built through a controller from the started intent, so the activity can be recreated.
        val controller = Robolectric.buildActivity(SettingActivity::class.java, home.started()).setup()
        controller.get().binding.tvLogout.tap()
        val setting = controller.recreate().get()
        // Lets pending main-thread work, such as fragment transactions after recreation, run
        // before the check.
        ShadowLooper.idleMainLooper()
        assertNull(setting.supportFragmentManager.findFragmentByTag("ConfirmDialog"))
        assertTrue(CommonKVOwner.isUserLogin())
    }

    private fun confirm(page: FragmentActivity) {
        // Drops the started intents recorded so far, so any intent read afterwards comes from the
        // confirmation.
        shadowOf(page).clearNextStartedActivities()
        page.supportFragmentManager.shown<ConfirmDialog>().binding.tvRightBtn.tap()
    }

    private fun endsOnTheLoginPage(page: FragmentActivity) {
        // The page finishes once logged out, possibly later, so this waits for it.
        await { page.isFinishing }
        assertFalse(CommonKVOwner.isUserLogin())
        assertEquals(LoginActivity::class.java.name, page.started().component!!.className)
    }
}
