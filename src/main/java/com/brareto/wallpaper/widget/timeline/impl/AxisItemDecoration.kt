/*
 * Gives each axis row its item offsets. The child is first measured with no size limits, and both
 * vertical offsets are then set to zero, so the rows sit directly against one another.
 */
package com.brareto.wallpaper.widget.timeline.impl

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brareto.wallpaper.widget.timeline.utils.getDp

class AxisItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * UNSPECIFIED specs on both axes let the row report its natural size in measuredHeight,
     * independent of the RecyclerView's own bounds.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 先测量出轨道实际高度，再与容器高度对比计算item间距
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val itemCount = parent.adapter?.itemCount ?: 0

        val containerHeight = parent.minimumHeight
        val realAllRadioActionHeight = itemCount * view.measuredHeight

        val position = parent.getChildAdapterPosition(view)
        val postPosition = parent.getChildAdapterPosition(view)
        val lastIndex = itemCount - 1

        val space = ((containerHeight - realAllRadioActionHeight) / 2)
            .coerceAtLeast(16.getDp())

        // 轨道之间上下不留间距
        outRect.top = 0
        outRect.bottom = 0
    }
}
