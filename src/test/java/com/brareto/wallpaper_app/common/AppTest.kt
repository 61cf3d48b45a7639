/*
 * Drives the activity lifecycle through Robolectric's controller and moves
 * CommonKVOwner.lastExitAppTimeMs back past or short of 30 s before each return, then reads the
 * stored flags.
 */
package com.brareto.wallpaper_app.common

import com.brareto.wallpaper_app.account.ui.LoginActivity
import com.brareto.wallpaper_app.main.ui.activity.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** App's background rule: a return after more than 30 s in background counts a launch again (and clears the exit time), a shorter one does not. */
@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun launchCountsAgainOnlyAfterThirtySecondsInBackground() {
        val page = Robolectric.buildActivity(LoginActivity::class.java).setup()
        page.pause().stop()
        assertEquals(true, CommonKVOwner.hasToBackgroundForStats)
        // 31 s back is over the 30 s limit, so the return counts a launch and resets the time to
        // -1.
        CommonKVOwner.lastExitAppTimeMs = System.currentTimeMillis() - 31_000
        page.restart().start().resume()
        assertEquals(-1L, CommonKVOwner.lastExitAppTimeMs)

        page.pause().stop()
        // 29 s back is under the limit: the exit time stays and hasToBackgroundForStats ends
        // false.
        CommonKVOwner.lastExitAppTimeMs = System.currentTimeMillis() - 29_000
        page.restart().start().resume()
        assertNotEquals(-1L, CommonKVOwner.lastExitAppTimeMs)
        assertEquals(false, CommonKVOwner.hasToBackgroundForStats)
    }

    @Test
    fun launchCountsOnAnOrdinaryPageToo_whereTheSplashIsOffered() {
        // Checks that FeedbackActivity, an ordinary page, follows the same rule.
        val page = Robolectric.buildActivity(FeedbackActivity::class.java).setup()
        page.pause().stop()
        CommonKVOwner.lastExitAppTimeMs = System.currentTimeMillis() - 31_000
        page.restart().start().resume()
        assertEquals(-1L, CommonKVOwner.lastExitAppTimeMs)
    }
}
