/*
 * Opens PreviewActivity with a task that holds two local picture URLs. The banner is laid out at a
 * fixed size so its pages exist, and the second picture is tapped. The ImageWatcher added to the
 * content view must then open on index 1, the second picture.
 */
package com.brareto.wallpaper_app.aidraw.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import byc.imagewatcher.ImageWatcher
import com.brareto.wallpaper_app.Screens.tap
import com.brareto.wallpaper_app.aidraw.bean.TaskInfoBean
import com.youth.banner.holder.BannerImageHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A finished drawing's preview pages through its pictures and opens the one tapped full screen. */
@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {

    @Test
    fun tappingTheSecondPictureOpensTheViewerOnIt() {
        val bean = TaskInfoBean(id = "1", w = "480", h = "480", resultUrls = arrayListOf("file:///a.png", "file:///b.png"))
        val intent = Intent(RuntimeEnvironment.getApplication(), PreviewActivity::class.java).putExtra("bean", bean)
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()
        val banner = preview.binding.bnImg
        banner.setCurrentItem(2, false) // the loop's first page is a copy of the last: item 2 is the second picture
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        // Measured and laid out at 1080 px by hand, so ViewPager2 creates page holders that can be
        // tapped.
        banner.measure(exactly(1080), exactly(1080))
        banner.layout(0, 0, 1080, 1080)
        // The first child of ViewPager2 is its internal RecyclerView, which holds the page view
        // holders.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        (pages.findViewHolderForAdapterPosition(2) as BannerImageHolder).imageView.tap()
        val content = preview.findViewById<ViewGroup>(android.R.id.content)
        // single() fails if the tap added no viewer or more than one.
        val watcher = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<ImageWatcher>().single()
        // Adapter position 2 maps to picture index 1 once the loop's leading copy is left out.
        assertEquals(1, (watcher.getChildAt(0) as ViewPager).currentItem)
    }
}
