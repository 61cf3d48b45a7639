package com.brareto.wallpaper_app.account.ui

import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.await
import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.login
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreferentialPayActivityTest {

    @Test
    fun promoCodeOpensItsPricePageWithATenHourCountdown() {
        login()
        val input = Robolectric.buildActivity(PreferentialInputActivity::class.java).setup().get()
        input.binding.etInput.setText("WELCOME10")
        input.binding.tvPost.performClick()
        await { shadowOf(input).peekNextStartedActivity() != null }

        val pay = Robolectric.buildActivity(PreferentialPayActivity::class.java, shadowOf(input).nextStartedActivity).setup().get()
        val shown = texts(pay.binding.root)
        assertTrue(shown.toString(), shown.any { it.startsWith("请在09:59:") })
        assertTrue(shown.toString(), shown.any { it.contains("88") })
    }

    /** The texts of the TextViews under a view. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
