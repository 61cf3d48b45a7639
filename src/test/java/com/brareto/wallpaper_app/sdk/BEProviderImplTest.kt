/*
 * Opens a real FragmentActivity under Robolectric, sends a showReward action through the
 * WallpaperAppProvider that ProviderManager returns, and checks the Bundle that its callback hands
 * back.
 */
package com.brareto.wallpaper_app.sdk

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.brareto.architecture.provider.ProviderManager
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The editor asks for a reward video; with no ad filled the answer says so and unlocks nothing. */
@RunWith(RobolectricTestRunner::class)
class BEProviderImplTest {

    @Test
    fun rewardWithoutAnAdAnswersUnsuccessful() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var answer: Bundle? = null
        ProviderManager.get<WallpaperAppProvider>().toBundleAction(activity, bundleOf("action" to "showReward", "name" to "particle")) { answer = it }
        // The answer may be posted to the main looper, so the queued work is run first; otherwise
        // answer could still be null here and the !! would throw.
        ShadowLooper.idleMainLooper()
        // Reading with a default of true makes a missing success key fail the check, so the answer
        // must carry false explicitly.
        assertEquals(false, answer!!.getBoolean("success", true))
        assertEquals(true, answer!!.getString("message")!!.isNotEmpty())
    }
}
