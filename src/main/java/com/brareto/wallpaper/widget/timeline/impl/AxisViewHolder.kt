/*
 * Holder for one axis row. create ignores parent and builds an empty ConstraintLayout from the
 * container's context, and the bound axis fills it through root.
 */
package com.brareto.wallpaper.widget.timeline.impl

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class AxisViewHolder(private val timelineContainerView: TimelineContainerView,
                     val root: ConstraintLayout) : RecyclerView.ViewHolder(root) {
    companion object {
        fun create(parent: ViewGroup, timelineContainerView: TimelineContainerView): AxisViewHolder {
            val root = ConstraintLayout(timelineContainerView.context)
            return AxisViewHolder(timelineContainerView, root)
        }
    }
}
