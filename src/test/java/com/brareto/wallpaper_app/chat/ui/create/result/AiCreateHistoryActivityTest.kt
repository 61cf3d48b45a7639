/*
 * Opens the history screen and waits until its list adapter holds 10 entries and the first row is
 * bound.
 */
package com.brareto.wallpaper_app.chat.ui.create.result

import android.view.View
import com.brareto.wallpaper_app.Screens.await
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AiCreateHistoryActivityTest {

    /** The history screen lists the loaded history. */
    @Test
    fun historyIsListed() {
        val rv = Robolectric.buildActivity(AiCreateHistoryActivity::class.java).setup().get().binding.rvHistory
        await { rv.adapter?.itemCount == 10 }
        // Measured and laid out by hand, because view holders exist only after layout.
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        rv.measure(exactly(1080), exactly(1920))
        rv.layout(0, 0, 1080, 1920)
        assertNotNull(rv.findViewHolderForAdapterPosition(0))
    }
}
