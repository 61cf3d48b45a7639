/*
 * Hosts the writing home fragment in a plain FragmentActivity, recreates the activity as a
 * rotation would, and reads the first list item of the resumed tab before and after, expecting
 * "创作1-0" at the end.
 */
package com.brareto.wallpaper_app.chat.ui.create.home

import androidx.fragment.app.FragmentActivity
import com.brareto.wallpaper_app.Screens.all
import com.brareto.wallpaper_app.Screens.await
import com.brareto.wallpaper_app.chat.bean.CreateItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AiCreateHomeFragmentTest {

    /** The writing home recreated (a rotation) comes back, its first tab ("热门", tag 1) listing that tag's items. */
    @Test
    fun firstTabKeepsItsItemsThroughARotation() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, AiCreateHomeFragment()).commitNow()
        // Searches every fragment, including nested ones, and keeps only resumed sub-fragments so
        // hidden tabs don't count; it returns the first item of the first non-empty adapter.
        fun firstItem() = all(screen.get().supportFragmentManager).filterIsInstance<AiCreateHomeSubFragment>()
            .filter { it.isResumed }.firstNotNullOfOrNull { (it.binding.rv.adapter as? BaseQuickAdapter<*, *>)?.data?.firstOrNull() }
        await { firstItem() != null }
        // recreate destroys the activity and builds a new one, restoring its fragments from saved
        // state.
        screen.recreate()
        await { (firstItem() as? CreateItemBean)?.name == "创作1-0" }
    }
}
