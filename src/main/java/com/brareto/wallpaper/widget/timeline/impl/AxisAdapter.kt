/*
 * Keeps a RecyclerView of timeline axes in step with the container's observable axisList. The init
 * block registers a list callback that turns inserts, moves, removals and whole-list changes into
 * the matching adapter notifications. Count and binding read axisList directly on each call, so
 * the adapter keeps no copy of its own. Binding hands each holder's ConstraintLayout to its axis,
 * which builds its own views inside it.
 */
package com.brareto.wallpaper.widget.timeline.impl

import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import com.brareto.wallpaper.widget.timeline.ITimelineAxis

/**
 * 轨道的adapter
 */
class AxisAdapter(private val timelineContainerView: TimelineContainerView) :
    RecyclerView.Adapter<AxisViewHolder>() {
    init {
        val callback = object : ObservableList.OnListChangedCallback<ObservableArrayList<ITimelineAxis>>() {
            override fun onChanged(sender: ObservableArrayList<ITimelineAxis>?) {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(
                sender: ObservableArrayList<ITimelineAxis>?,
                positionStart: Int,
                itemCount: Int
            ) {
            }

            override fun onItemRangeInserted(
                sender: ObservableArrayList<ITimelineAxis>?,
                positionStart: Int,
                itemCount: Int
            ) {
                notifyItemRangeInserted(positionStart, itemCount)
                timelineContainerView.axisRoot
            }

            override fun onItemRangeMoved(
                sender: ObservableArrayList<ITimelineAxis>?,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
                notifyItemMoved(fromPosition, toPosition)
            }

            override fun onItemRangeRemoved(
                sender: ObservableArrayList<ITimelineAxis>?,
                positionStart: Int,
                itemCount: Int
            ) {
                notifyItemRangeRemoved(positionStart, itemCount)
            }

        }
        // The callback is registered once, at construction. From then on every structural change
        // to axisList is forwarded, and getItemCount picks up whatever the list already held.
        timelineContainerView.axisList.addOnListChangedCallback(callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AxisViewHolder {
        return AxisViewHolder.create(parent, timelineContainerView)
    }

    override fun onBindViewHolder(holder: AxisViewHolder, position: Int) {
        val timelineAxis = timelineContainerView.axisList[position]
        // Every element of axisList must be a BaseTimelineAxis; any other ITimelineAxis makes this
        // cast throw ClassCastException.
        val impl = timelineAxis as BaseTimelineAxis
        impl.initView(holder.root)
    }

    override fun getItemCount(): Int {
        return timelineContainerView.axisList.size
    }
}
