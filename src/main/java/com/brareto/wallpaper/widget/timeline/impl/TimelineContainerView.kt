/*
 * A timeline editor view that scrolls vertically over a stack of axes and horizontally over time.
 * The horizontal offset in pixels is the current time, converted through unitSize. Each horizontal
 * scroll updates the time label, passes the offset to the calibration and every axis, and reports
 * to horizontalScrollListener. onTimeChanged works the other way, scrolling to a given time. A
 * two-finger pinch caught by this view changes scale, keeps the pinch-start time at the center
 * line and resizes the widths that depend on scale. Axes live in axisList, which the RecyclerView
 * adapter mirrors, and are reordered only by adjacent swaps that the adapter is told about.
 */
package com.brareto.wallpaper.widget.timeline.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.brareto.wallpaper.R
import com.brareto.wallpaper.widget.timeline.ITimeMeasure
import com.brareto.wallpaper.widget.timeline.ITimelineCalibration
import com.brareto.wallpaper.widget.timeline.ITimelineContainer
import com.brareto.wallpaper.widget.timeline.TimelineHorizontalScrollListener
import com.brareto.wallpaper.widget.timeline.utils.getDp
import com.noober.background.view.BLTextView
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.math.sqrt

class TimelineContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr), ITimelineContainer, ITimeMeasure {
    private val hScrollView: HorizontalScrollView
    private var calibration: ITimelineCalibration? = null
    private val calibrationRoot: FrameLayout
    private val timeTextView: BLTextView
    private val thumbListView: ThumbListView
    private val thumbHead: View
    private val thumbRoot: CardView
    internal val axisRoot: RecyclerView
    private val centerLineView: View
    /**
     * Order matches adapter positions; every reorder goes through moveAxisToIndex so list and
     * adapter stay in step.
     */
    override val axisList = ObservableArrayList<BaseTimelineAxis>()
    internal val touchHelper: ItemTouchHelper
    private val scrollRootView: ConstraintLayout
    /**
     * Set from the horizontal scroll offset or by onTimeChanged, and read as the anchor time when
     * a pinch starts.
     */
    private var curTimeMs = 0L

    init {
        LayoutInflater.from(context).inflate(R.layout.wallpaper_timeline_container_root, this)
        hScrollView = findViewById(R.id.hsvRoot)
        calibrationRoot = findViewById<FrameLayout>(R.id.flCalibrationRoot)
        // The calibration is taken from the first child of calibrationRoot only if that child
        // implements ITimelineCalibration; otherwise it stays null until setCalibration.
        calibration =
            (if (calibrationRoot.getChildAt(0) is ITimelineCalibration) calibrationRoot.getChildAt(
                0
            ) else null) as ITimelineCalibration?

        calibration?.timelineContainer = this
        timeTextView = findViewById(R.id.tvTime)
        thumbListView = findViewById(R.id.thumbListView)
        thumbHead = findViewById(R.id.vThumbHead)
        thumbRoot = findViewById(R.id.thumbRoot)
        axisRoot = findViewById(R.id.rvAxisRoot)
        centerLineView = findViewById(R.id.vCenterLine)
        overScrollMode = OVER_SCROLL_NEVER
        scrollBarSize = 0
        timeTextView.setText(msToTime(curTimeMs))
        // After layout, the time label and thumb head are pinned to the visible left edge of the
        // horizontal content, and the center line to its middle, just below the calibration.
        calibrationRoot.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            timeTextView.x = hScrollView.scrollX.toFloat()
            thumbHead.x = hScrollView.scrollX.toFloat()
            // Example: width 1080, scrollX 200, line width 3 gives 200 + 540 - 1 = 739, because
            // the line-width half uses integer division.
            centerLineView.x = hScrollView.scrollX + width / 2f - centerLineView.width / 2
            centerLineView.y = scrollY.toFloat() + calibrationRoot.height
        }
        val layoutParams = centerLineView.layoutParams
        layoutParams.width = 1.getDp()
        centerLineView.layoutParams = layoutParams
        centerLineView.setBackgroundColor(Color.parseColor("#FFD32E"))
        // Moving the label and head by scrollX keeps them fixed on screen while the content
        // scrolls under them.
        hScrollView.setOnScrollChangeListener { _, scrollX, scrollY, _, _ ->
            timeTextView.x = hScrollView.scrollX.toFloat()
            thumbHead.x = hScrollView.scrollX.toFloat()
            centerLineView.x = scrollX + width / 2f - centerLineView.width / 2
            calibration?.onTimelineScroll(scrollX, scrollY)
            axisList.forEach {
                it.onTimelineScroll(scrollX, scrollY)
            }
            // The time is derived back from pixels, so a smoothScrollTo started by onTimeChanged
            // ends up overwriting curTimeMs with the truncated pixel value.
            curTimeMs = viewWidthToTimeMs(scrollX)
            timeTextView.text = msToTime(curTimeMs)
            // isUserPointDown is false after ACTION_UP, so receivers can tell scrolls made during
            // a touch from flings or scrolls started by code.
            horizontalScrollListener?.onScrolled(scrollX, isUserPointDown)
        }
        hScrollView.setOnTouchListener { _, event ->
            isUserPointDown =
                event.actionMasked != MotionEvent.ACTION_UP && event.actionMasked != MotionEvent.ACTION_CANCEL
            // Returning false only observes the touch and leaves scrolling to the
            // HorizontalScrollView.
            false
        }
        // Posted because centerLineX is 0 until the view has a width. The thumb strip starts at
        // the center line, so time 0 sits under it at scroll 0, and spans 15000 ms.
        post {
            val params = thumbRoot.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = centerLineX
            params.width = timeMsToViewWidth(15000)
            thumbRoot.layoutParams = params
        }
        axisRoot.addItemDecoration(AxisItemDecoration())
        axisRoot.adapter = AxisAdapter(this)
        // Swipe and long-press drag are both off, so a reorder starts only through an explicit
        // startDrag call on touchHelper.
        val onItemTouchCallback = object : ItemTouchHelper.Callback() {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Every target is accepted; the reordering itself happens in onMoved.
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
            override fun isItemViewSwipeEnabled(): Boolean {
                return false
            }

            override fun isLongPressDragEnabled(): Boolean {
                return false
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // The swipe flags have no effect while isItemViewSwipeEnabled returns false.
                return makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    ItemTouchHelper.START or ItemTouchHelper.END
                )
            }

            override fun onMoved(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                fromPos: Int,
                target: RecyclerView.ViewHolder,
                toPos: Int,
                x: Int,
                y: Int
            ) {
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
                // Passes false so reorders made by dragging do not fire onAxisMoveListener.
                moveAxisToIndex(
                    viewHolder.bindingAdapterPosition,
                    target.bindingAdapterPosition,
                    false
                )
            }
        }
        touchHelper = ItemTouchHelper(onItemTouchCallback)
        touchHelper.attachToRecyclerView(axisRoot)
        scrollRootView = findViewById<ConstraintLayout>(R.id.clScrollRoot)
        // A click on empty scroll content clears the selection.
        scrollRootView.setOnClickListener {
            curSelectedAxis = null
        }
    }

    fun setThumb(bitmap: Bitmap) {
        MainScope().launch {
            // The bitmap is laid over the 0 to 15000 ms range, which matches the thumbRoot width
            // set elsewhere.
            thumbListView.setThumbFile(bitmap, 0, 15000)
        }
    }

    /**
     * Inserts at 0 and then bubbles the axis to the end, so a new axis is always last. Example:
     * [A,B] plus C becomes [C,A,B], then [A,C,B], then [A,B,C].
     */
    override fun addAxis(axis: BaseTimelineAxis?) {
        if (axis == null) return
        axisList.add(0, axis)
        axis.timelineContainer = this
        moveAxisToIndex(0, axisList.size - 1, false)
    }

    override fun removeAxis(axis: BaseTimelineAxis?) {
        if (axis == null) return
        if (axisList.contains(axis)) {
            // The axis is bubbled to index 0 first, so remove then takes it from the front; with
            // duplicates, only the first match is handled.
            moveAxisToIndex(axisList.indexOf(axis), 0, false)
            axisList.remove(axis)
            if (curSelectedAxis == axis) {
                curSelectedAxis = null
            }
            axis.timelineContainer = null
            onAxisRemoveListener?.invoke(axis)
        }
    }

    private var minDuration: Long = 0L
    fun setMinDuration(duration: Long) {
        minDuration = duration
        // The scroll content's minimum width is the duration in pixels plus the view width, so
        // both ends of the duration can reach the center line. Example: 2250 px plus width 1080
        // gives 3330.
        updateScrollRootViewMinWidth()
    }

    private fun updateScrollRootViewMinWidth() {
        // Width is 0 before layout, so the update waits for a posted run.
        if (this.width == 0) {
            post {
                val timeMsToViewWidth = timeMsToViewWidth(minDuration)
                scrollRootView.setMinWidth(timeMsToViewWidth + this.width)
            }
        } else {
            val timeMsToViewWidth = timeMsToViewWidth(minDuration)
            scrollRootView.setMinWidth(timeMsToViewWidth + this.width)
        }
    }

    /**
     * Moves one index at a time with adjacent swaps. Example: 3 to 1 swaps (3,2) and then (2,1).
     * Each step reports the moving axis with its old and new index. Equal indices do nothing.
     */
    override fun moveAxisToIndex(fromIndex: Int, toIndex: Int, invokeListener: Boolean) {
        if (fromIndex < toIndex) {
            for (index in fromIndex until toIndex) {
                if (invokeListener) onAxisMoveListener?.invoke(axisList[index], index, index + 1)
                Collections.swap(axisList, index, index + 1)
                axisRoot.adapter?.notifyItemMoved(index, index + 1)
            }
        } else if (toIndex + 1 <= fromIndex) {
            for (index in fromIndex downTo toIndex + 1) {
                if (invokeListener) onAxisMoveListener?.invoke(axisList[index], index, index - 1)
                Collections.swap(axisList, index, index - 1)
                axisRoot.adapter?.notifyItemMoved(index, index - 1)
            }
        }
    }

    /**
     * Swaps the calibration view and moves the container link from the old calibration to the new
     * one.
     */
    override fun setCalibration(calibration: ITimelineCalibration) {
        calibrationRoot.removeAllViews()
        calibrationRoot.addView(calibration.getView(context))
        this.calibration?.timelineContainer = null
        this.calibration = calibration
        this.calibration?.timelineContainer = this
    }


    override val timeMeasure: ITimeMeasure
        get() = this

    /**
     * Half the width, so it is 0 before the first layout.
     */
    override val centerLineX: Int
        get() = width / 2
    override val hScroll: Int
        get() = hScrollView.scrollX
    override val vScroll: Int
        get() = scrollY

    override fun onTimeChanged(timeMs: Long) {
        // Skipping an unchanged time avoids restarting a smooth scroll that is already in
        // progress.
        if (curTimeMs != timeMs) {
            curTimeMs = timeMs
            hScrollView.smoothScrollTo(timeMsToViewWidth(timeMs), hScrollView.scrollY)
            timeTextView.text = msToTime(curTimeMs)
        }
    }

    private var onAxisSelectChangedListener: ((BaseTimelineAxis?) -> Unit)? = null
    override var curSelectedAxis: BaseTimelineAxis? = null
        set(value) {
            // Setting the same axis again does nothing; otherwise the old axis is deselected
            // before the new one is selected, and the listener gets the new value, null included.
            if (value == field) return
            field?.onAxisSelectedStateChanged(false)
            field = value
            field?.onAxisSelectedStateChanged(true)
            onAxisSelectChangedListener?.invoke(field)
        }

    override fun setOnAxisSelectChangedListener(listener: (BaseTimelineAxis?) -> Unit) {
        onAxisSelectChangedListener = listener
        // Called at once so the caller starts with the current selection.
        listener.invoke(curSelectedAxis)
    }

    private var onAxisMoveListener: ((axis: BaseTimelineAxis, indexFrom: Int, indexTo: Int) -> Unit)? =
        null

    override fun setOnAxisMoveListener(listener: (BaseTimelineAxis, Int, Int) -> Unit) {
        onAxisMoveListener = listener
    }

    private var onAxisRemoveListener: ((BaseTimelineAxis) -> Unit)? = null

    override fun setOnAxisRemoveListener(listener: (BaseTimelineAxis) -> Unit) {
        onAxisRemoveListener = listener
    }

    var horizontalScrollListener: TimelineHorizontalScrollListener? = null
    private var isUserPointDown = false

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Moving the calibration by the vertical offset keeps it stuck to the top, with the center
        // line just below it.
        calibrationRoot.y = t.toFloat()
        centerLineView.y = t.toFloat() + calibrationRoot.height
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed) {
            // The new center x goes to the calibration and axes only when the bounds actually
            // changed.
            calibration?.onCenterLineXChanged((r-l)/2)
            axisList.forEach {
                it.onCenterLineXChanged((r-l)/2)
            }
        }
    }

    override var scale = 1f
        set(value) {
            // Clamped to [0.4, 3]. Example: 2.5 × 1.5 = 3.75 is stored as 3.
            field = if (value > 3f) {
                3f
            } else if (value < 0.4f) {
                0.4f
            } else {
                value
            }
        }

    override fun timeMsToViewWidth(timeMs: Long): Int {
        // Truncates toward zero. Example: if 50.getDp() returns 150, unitSize at scale 1 is 0.15,
        // so 15000 ms becomes 2250 px.
        return (timeMs * unitSize).toInt()
    }

    override fun viewWidthToTimeMs(viewWidth: Int): Long {
        // The inverse is also truncated, so converting a time to pixels and back can come out a
        // millisecond or so short.
        return (viewWidth / unitSize).toLong()
    }

    override val unitSize: Float
        get() {
            return 50.getDp() * scale / 1000
        }

    /**
     * Formats as "MM:SS:mmm": 5230 gives "00:05:230", and 12045 gives "00:12:045".
     */
    private fun msToTime(timeMs: Long): String {
        var ms = (timeMs % 1000).toString()
        while (ms.length < 3) {
            ms = "0$ms"
        }
        // Minutes are not folded into hours: 3725000 ms gives "62:05:000".
        val min = timeMs / 60000
        val sec = timeMs / 1000 % 60
        return "${if (min < 10) "0" else ""}$min:${if (sec < 10) "0" else ""}$sec:$ms"
    }

    private var lastPointerDistance = 0f
    private var startScaleTime = 0L
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.actionMasked) {
            // A second finger makes this view take the gesture from its children, so the pinch
            // reaches onTouchEvent. The finger spacing and the time at that moment are stored as
            // the zoom anchor.
            MotionEvent.ACTION_POINTER_DOWN -> {
                lastPointerDistance = pointSpacing(ev)
                startScaleTime = curTimeMs
                true
            }

            else -> {
                super.onInterceptTouchEvent(ev)
            }
        }
    }

    private var isScaled = false
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                if (ev.pointerCount > 1) {
                    val nowPointerDistance = pointSpacing(ev)
                    // The spacing change is scaled by view width. Example: width 1000 and spacing
                    // growing from 300 to 350 gives a rate of 1.05.
                    val rate =
                        1 + (nowPointerDistance - lastPointerDistance) / (width)
                    scale *= rate
                    calibration?.onScaleChanged(this)
                    // Scrolling to the pinch-start time keeps that time under the center line
                    // while zooming.
                    hScrollView.scrollTo(
                        timeMsToViewWidth(startScaleTime),
                        hScrollView.scrollY
                    )
                    // Once a pinch has happened, all later events are consumed until UP or CANCEL,
                    // so lifting one finger does not turn into a vertical scroll.
                    isScaled = true
                    lastPointerDistance = nowPointerDistance
                    updateScrollRootViewMinWidth()
                    val thumbParams = thumbRoot.layoutParams
                    thumbParams.width = timeMsToViewWidth(15000)
                    thumbRoot.layoutParams = thumbParams
                    invalidate()
                    return true
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isScaled = false
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                lastPointerDistance = pointSpacing(ev)
                startScaleTime = curTimeMs
                return true
            }
        }
        if (isScaled) {
            return true
        }
        return super.onTouchEvent(ev)
    }

    private fun pointSpacing(event: MotionEvent): Float {
        // Distance between the first two pointers, or 0 when only one finger is down.
        return if (event.pointerCount < 2) {
            0f
        } else {
            val x: Float = event.getX(0) - event.getX(1)
            val y: Float = event.getY(0) - event.getY(1)
            sqrt(x * x + y * y)
        }
    }

    private var autoAlignCalibrationJob: Job? = null

}
