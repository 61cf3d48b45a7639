/*
 * Checks Home's Mine tab under Robolectric. It covers the user's name and VIP row, and the entries
 * to the VIP page, the wallet, the support chat, the QQ group and the privacy page. It also covers
 * clearing the cache, the market and the score dialog, and the promotion link. Steps that ask
 * first are confirmed through ConfirmDialog's right button, and each entry is checked by the
 * intent Home starts.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import android.webkit.WebView
import com.brareto.architecture.provider.ProviderManager
import com.brareto.wallpaper_app.Screens.all
import com.brareto.wallpaper_app.Screens.await
import com.brareto.wallpaper_app.Screens.home
import com.brareto.wallpaper_app.Screens.open
import com.brareto.wallpaper_app.Screens.shown
import com.brareto.wallpaper_app.Screens.started
import com.brareto.wallpaper_app.Screens.tap
import com.brareto.wallpaper_app.account.ui.VipActivity2
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.main.MainProvider
import com.brareto.wallpaper_app.main.ui.activity.CourseDetailActivity
import com.brareto.wallpaper_app.main.ui.activity.FeedbackActivity
import com.brareto.wallpaper_app.main.ui.activity.HomeActivity
import com.brareto.wallpaper_app.main.ui.dialog.ConfirmDialog
import com.brareto.wallpaper_app.main.ui.dialog.ScoreDialog
import com.brareto.wallpaper_app.pay.ui.WalletActivity
import com.brareto.wallpaper_app.webview.ui.WebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The Mine tab: account and VIP state, support, legal pages, clear space, rate, promotion. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    /**
     * Switches Home to the Mine tab and returns the binding of its single MineFragment.
     */
    private fun mine(home: HomeActivity) = home.binding.tvMineTab.let {
        it.tap()
        home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().binding
    }

    /**
     * Taps the right button of the ConfirmDialog shown on Home.
     */
    private fun HomeActivity.confirm() = supportFragmentManager.shown<ConfirmDialog>().binding.tvRightBtn.tap()

    /** Account and VIP state, the entries to the VIP page and wallet, the support chat and QQ group, the privacy page. */
    @Test
    fun accountVipSupportAndLegalPages() {
        val home = home()
        val mine = mine(home)
        assertEquals(UserKVOwner.userInfo!!.name, mine.tvName.text.toString())
        assertEquals("自由创作，解锁全部功能特权", mine.tvVipDesc.text.toString())
        mine.llVip.tap()
        assertEquals(VipActivity2::class.java.name, home.started().component!!.className)
        mine.llWallet.tap()
        assertEquals(WalletActivity::class.java.name, home.started().component!!.className)

        mine.llServer.tap()
        assertTrue(home.started().getStringExtra("url")!!.startsWith("https://webchat.7moor.com/"))
        mine.llGroup.tap()
        // Joining the group asks for confirmation first; the link then started must end with the
        // encoded group key parameter.
        home.confirm()
        assertTrue(home.started().data.toString().endsWith("%26k%3Dgroupkey"))

        mine.llPrivacy.tap()
        val page = open<WebPageActivity>(home.started())
        // The page lives in one of the activity's fragments, so every fragment's view tree is
        // searched for the first WebView.
        val web = all(page.supportFragmentManager).firstNotNullOf { f -> f.view?.let { findWebView(it) } }
        assertEquals("http://legal.example/wallpaper/PrivacyPolicy.html", shadowOf(web).lastLoadedUrl)
    }

    /**
     * Searches depth-first: returns the view itself if it is a WebView, otherwise the first
     * WebView found among a group's children in order, or null.
     */
    private fun findWebView(v: android.view.View): WebView? = v as? WebView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWebView(g.getChildAt(it)) } }

    /** Clear space; the version row and the score dialog go to the market; the promotion link. */
    @Test
    fun clearSpaceRateAndPromotion() {
        val home = home()
        val mine = mine(home)
        // A file in Home's cache directory that clearing space must remove.
        val cached = File(home.cacheDir, "cached.tmp").apply { writeText("x") }
        mine.llClear.tap()
        home.confirm()
        assertFalse(cached.exists())

        mine.llVersion.tap()
        home.confirm()
        assertTrue(home.started().data.toString().startsWith("market://details?id="))
        // Calls showScore with null, then idles the main looper so the posted dialog is shown.
        ProviderManager.get<MainProvider>().showScore(null)
        ShadowLooper.idleMainLooper()
        val score = home.supportFragmentManager.shown<ScoreDialog>()
        score.binding.btnFeedback.tap()
        assertEquals(FeedbackActivity::class.java.name, home.started().component!!.className)
        score.binding.btnToMarket.tap()
        // Going to the market from the score dialog asks first, through the dialog's own child
        // fragment manager.
        score.childFragmentManager.shown<ConfirmDialog>().binding.tvRightBtn.tap()
        assertTrue(home.started().data.toString().startsWith("market://details?id="))
        // Going to the market marks the score as submitted.
        assertTrue(CommonKVOwner.isScoreSubmit)

        // The promotion row is shown only when the promoteMt config value allows it.
        assertTrue("config promoteMt", mine.llPopularize.isShown)
        mine.llPopularize.tap()
        val course = open<CourseDetailActivity>(home.started())
        await { course.binding.titleTv.text.toString() == "第一张动态壁纸" }
    }
}
