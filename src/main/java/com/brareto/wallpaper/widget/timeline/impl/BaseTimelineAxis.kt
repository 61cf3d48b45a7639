/*
 * Builds one track row of a timeline editor and ties it to the keyframe data of an element or
 * layer. It places three views into a ConstraintLayout row: a selection frame, a main bar that
 * holds keyframe markers, and a menu label. It sizes the bar from the track's in and out times.
 * The name string chooses which keyframe list on elementData, or which distortion effect on layer,
 * a keyframe call reads or writes, and every keyframe method branches on it the same way. initView
 * creates mainView, selectedView, menuView and keyFrameView; the other methods reach these through
 * null-safe calls, so calls made before initView leave the views untouched. The container drives
 * selection, scrolling and center-line changes through the ITimelineAxis callbacks, and taps on
 * the views write back into timelineContainer.curSelectedAxis.
 */
package com.brareto.wallpaper.widget.timeline.impl

import android.content.Context
import android.graphics.Color
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.view.GestureDetectorCompat
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.OffsetKeyFrame
import com.brareto.engine.avu.element.RotationKeyFrame
import com.brareto.engine.avu.element.ScaleKeyFrame
import com.brareto.engine.avu.engine.ParamType
import com.brareto.engine.avu.keyframe.AVUInterpolator
import com.brareto.engine.avu.keyframe.AVULinearInterpolator
import com.brareto.engine.avu.keyframe.AVUProcessorData
import com.brareto.engine.avu.keyframe.FloatKeyFrame
import com.brareto.wallpaper.R
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.widget.timeline.ITimelineAxis
import com.brareto.wallpaper.widget.timeline.ITimelineContainer
import com.brareto.wallpaper.widget.timeline.utils.getDp
import com.noober.background.view.BLView
import kotlin.math.abs

/**
 * Subclasses supply the in, out and offset times; name must equal one of the branch labels below
 * for keyframe calls to change any data.
 */
abstract class BaseTimelineAxis(
    var name: String, var elementData: AVUElementData, val layer: EffectsLayerImpl,
) : ITimelineAxis {


    /**
     * Assigned from the inflated layout in getMainAxisView and null until initView runs, so
     * keyframe calls made before then place or remove no markers.
     */
    var keyFrameView: TimelineKeyFrameView? = null
    /**
     * Floor for the width computation: a track shorter than this is drawn as if it lasted this
     * many milliseconds.
     */
    open val minSizeByTimeMs: Long = 1000
    /**
     * Ceiling applied after the floor in restrictedDuration.
     */
    open val maxShowTimeMs: Long = Long.MAX_VALUE
    /**
     * Set by the container; while it is null, widths and margins fall back to 0 and the tap
     * handlers do nothing.
     */
    override var timelineContainer: ITimelineContainer? = null
    var mainView: View? = null
    /**
     * Last center-line position applied by onCenterLineXChanged; it starts at 0, so a first call
     * with 0 is skipped.
     */
    private var oldCenterLineX: Int = 0
    var menuView: View? = null
    var selectedView: View? = null

    /**
     * keyFrameView is captured before the init-mode addKeyFrame calls below, because those calls
     * place a marker for each existing keyframe in the list chosen by name; the CardView is
     * returned tinted with a fixed colour.
     */
    private fun getMainAxisView(context: Context, parent: ViewGroup): View {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.wallpaper_timeline_axis_text, parent, false)
        keyFrameView = root.findViewById(R.id.keyFrameView)
        when (name) {
            "变形" -> {
                layer.getBaseDistortionEffect()?.keyFrames?.forEach {
                    // init = true only adds the marker and returns, so nothing is written back
                    // into the list being read here.
                    addKeyFrame(it.timeMs, true)
                }
            }
            "旋转" -> {
                elementData.rotationKeyFrames.forEach {
                    addKeyFrame(it.timeMs, true)
                }
            }
            "畸变" -> {
                layer.getBaseDistortionEffect(EffectType.DEFORMITY)?.keyFrames?.forEach {
                    addKeyFrame(it.timeMs, true)
                }
            }
            "移动" -> {
                elementData.offsetKeyFrames.forEach {
                    addKeyFrame(it.timeMs, true)
                }
            }
            "缩放" -> {
                elementData.scaleKeyFrames.forEach {
                    addKeyFrame(it.timeMs, true)
                }
            }
            "透明度" -> {
                elementData.alphaKeyFrames.forEach {
                    addKeyFrame(it.timeMs, true)
                }
            }
        }

        val cvRoot = root.findViewById<CardView>(R.id.cvRoot)
        cvRoot.setCardBackgroundColor(Color.parseColor("#85F4FF"))
        return cvRoot
    }

    abstract var offsetTimeMs: Long

    abstract var inShowTimeMs: Long

    abstract var outShowTimeMs: Long

    /**
     * Negative when out precedes in; restrictedDuration raises such a value to the minimum.
     */
    val duration get() = this.outShowTimeMs - this.inShowTimeMs

    /**
     * Clamps low first, then high, so maxShowTimeMs wins if it is below the minimum. Example: in
     * 2000 and out 2500 give a duration of 500, which the default minimum raises to 1000.
     */
    val restrictedDuration get() = duration.coerceAtLeast(minSizeByTimeMs).coerceAtMost(maxShowTimeMs)

    open fun initMainAxisView(mainView: View?) {
        if (mainView == null) {
            return
        }
        // The cast holds because the view was inflated against the ConstraintLayout parent, which
        // generates its own LayoutParams type.
        val layoutParam = mainView.layoutParams as LayoutParams
        layoutParam.topToTop = PARENT_ID
        layoutParam.bottomToBottom = PARENT_ID
        layoutParam.startToStart = PARENT_ID
        layoutParam.endToEnd = PARENT_ID
        // Both parent edges are constrained and start and end margins both equal centerLineX, so
        // the bar's start sits under the center line; the explicit width below sets its length.
        layoutParam.setMarginStart(timelineContainer?.centerLineX?: 0)
        layoutParam.setMarginEnd(timelineContainer?.centerLineX?: 0)
        // Width comes from the container's time-to-pixel scale and is 0 when there is no container
        // or measure.
        layoutParam.width=timelineContainer?.timeMeasure?.timeMsToViewWidth(restrictedDuration)?:0
        mainView.layoutParams = layoutParam
        // System distance in pixels a finger may move before the gesture counts as a drag.
        var touchSlop = ViewConfiguration.get(mainView.context).scaledTouchSlop.toFloat()
        val gestureDetector = GestureDetectorCompat(mainView.context, object : GestureDetector.SimpleOnGestureListener(){
            override fun onSingleTapUp(e: MotionEvent): Boolean {
               timelineContainer?.let {
                   // Tapping toggles: it selects this axis if another axis or none is selected,
                   // and otherwise clears the selection.
                   it.curSelectedAxis = if (it.curSelectedAxis != this@BaseTimelineAxis) this@BaseTimelineAxis else null
               }
               return true
            }
        })
        mainView.setOnTouchListener(object : View.OnTouchListener {
            private var lastX: Float = 0f
            private var isMove: Boolean = false
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Every event goes to the detector first so taps are still recognised, while the
                // when below decides the return value; returning true on ACTION_DOWN keeps the
                // following events of the gesture coming to this listener.
                gestureDetector.onTouchEvent(event)
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = event.rawX
                        isMove = false
                        return true
                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        lastX = 0f
                        isMove = false
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // A drag starts only once the finger is more than the touch slop away from
                        // the down point; until then moves are ignored, so a tap does not also
                        // resize.
                        if (abs(event.rawX - lastX) > touchSlop && !isMove) {
                            isMove = true
                        }
                        if (!isMove) {
                            return true
                        }
                        // During a drag lastX follows the finger and each move re-applies the
                        // width from restrictedDuration; the distance dragged does not enter that
                        // computation.
                        lastX = event.rawX
                        updateViewWidthByDuration()
                        return true
                    }
                    else -> {}
                }
                return true
            }
        })
    }

    /**
     * 轨道标签
     */
    open fun getMenuView(context: Context, parent: ViewGroup): View? {
        return LayoutInflater.from(context)
            .inflate(R.layout.wallpaper_timeline_axis_menu, parent, false)
    }

    /**
     * Anchors the label to the row's start, top and bottom and shows name; a tap on the name
     * selects this axis outright, unlike the main bar's toggle.
     */
    open fun initMenuView(menuView: View?) {
        if (menuView != null) {
            val layoutParams = menuView.layoutParams as LayoutParams
            layoutParams.topToTop = PARENT_ID
            layoutParams.bottomToBottom = PARENT_ID
            layoutParams.startToStart = PARENT_ID
            menuView.layoutParams = layoutParams
            val tvName = menuView.findViewById<TextView>(R.id.tvName)
            tvName.text = name
            tvName.setOnClickListener {
                timelineContainer?.curSelectedAxis = this
            }
        }
        menuView?.apply {
            // Starts at the current horizontal scroll so the label stays at the visible left edge;
            // onTimelineScroll keeps it there afterwards.
            x = timelineContainer?.hScroll?.toFloat() ?: 0f
        }
    }

    /**
     * 轨道选中框
     */
    open fun getAxisSelectedView(context: Context, parent: ViewGroup): View? {
        return LayoutInflater.from(context)
            .inflate(R.layout.wallpaper_timeline_axis_selected, parent, false)
    }

    open fun initAxisSelectedView(selectedView: View?) {
        if (selectedView != null) {
            val layoutParams = selectedView.layoutParams as LayoutParams
            // Constrained to all four edges of the main bar but 2dp wider, so ConstraintLayout
            // centres it and it extends about 1dp past the bar on each side.
            layoutParams.topToTop = R.id.wallpaper_timeline_axisMainView
            layoutParams.bottomToBottom = R.id.wallpaper_timeline_axisMainView
            layoutParams.startToStart = R.id.wallpaper_timeline_axisMainView
            layoutParams.endToEnd = R.id.wallpaper_timeline_axisMainView
            layoutParams.width =
                (timelineContainer?.timeMeasure?.timeMsToViewWidth(restrictedDuration) ?: 0) + 2.getDp()
            selectedView.layoutParams = layoutParams
            // Stays hidden until selectChanged shows it for a selected axis.
            selectedView.visibility = View.GONE
        }
    }

    /**
     * When keyFrameView reports a current time point (anything but -1) and this is not an init
     * call, the keyframe at time is overwritten. Otherwise a marker is added and, unless init is
     * set, a new keyframe is built from the layer's current value at time and added to the list
     * chosen by name. With keyFrameView null the point reads as -1, so the add path runs but
     * places no marker.
     */
    fun addKeyFrame(time: Long, init: Boolean = false) {
        when {
            (keyFrameView?.getCurrTimePoint() ?: -1L) != -1L && !init -> {
                //修改
                editCurKeyFrame(time)
            }
            else -> {
                //新增
                keyFrameView?.addKeyFrame(time)
                if (init) {
                    return
                }
                when (name) {
                    "变形" -> {
                        layer.getBaseDistortionEffect()?.let {
                            val keyFrame = it.createKeyFrame(null)
                            keyFrame?.saveChanges()
                        }
                    }
                    "旋转" -> {
                        // The new keyframe captures the layer's current rotation with the linear
                        // interpolator; the offset, scale and alpha branches follow the same
                        // pattern.
                        val keyFrame = RotationKeyFrame(
                            layer.getEleRotation(), time,
                            AVUProcessorData(ParamType.EleXYZType, interpolator)
                        )
                        elementData.addRotationKeyFrame(keyFrame)
                    }
                    "畸变" -> {
                        layer.getBaseDistortionEffect(EffectType.DEFORMITY)?.let {
                            val keyFrame = it.createKeyFrame(null)
                            keyFrame?.saveChanges()
                        }
                    }
                    "移动" -> {
                        val keyFrame = OffsetKeyFrame(
                            layer.getEleOffset(), time,
                            AVUProcessorData(ParamType.EleXYZType, interpolator)
                        )
                        elementData.addOffsetKeyFrame(keyFrame)
                    }
                    "缩放" -> {
                        val keyFrame = ScaleKeyFrame(
                            layer.getEleScale(), time,
                            AVUProcessorData(ParamType.EleXYZType, interpolator)
                        )
                        elementData.addScaleKeyFrame(keyFrame)
                    }
                    "透明度" -> {
                        val keyFrame = FloatKeyFrame(
                            layer.alpha, time,
                            AVUProcessorData(ParamType.ELeAlphaType, interpolator)
                        )
                        elementData.addAlphaKeyFrame(keyFrame)
                    }
                }
            }
        }
    }

    /**
     * Empties the data for name first and the markers after; an unmatched name clears only the
     * markers.
     */
    fun clearKeyFrame() {
        when (name) {
            "变形" -> {
                layer.getBaseDistortionEffect()?.let {
                    it.clearKeyFrame()
                }
            }
            "旋转" -> {
                elementData.rotationKeyFrames.clear()
                // After the list is emptied, the property is assigned its own value so its setter
                // runs again with the current rotation; offset, scale and alpha do the same below.
                elementData.eleRotation = elementData.eleRotation
            }
            "畸变" -> {
                layer.getBaseDistortionEffect(EffectType.DEFORMITY)?.let {
                    it.clearKeyFrame()
                }
            }
            "移动" -> {
                elementData.offsetKeyFrames.clear()
                elementData.eleOffset = elementData.eleOffset
            }
            "缩放" -> {
                elementData.scaleKeyFrames.clear()
                elementData.eleScale = elementData.eleScale
            }
            "透明度" -> {
                elementData.alphaKeyFrames.clear()
                elementData.alpha = elementData.alpha
            }
        }
        keyFrameView?.clearKeyFrame()
    }

    /**
     * Matches by exact timeMs; if no keyframe has that time, nothing is overwritten, though the
     * list is still reassigned.
     */
    private fun editCurKeyFrame(time: Long) {
        when (name) {
            "变形" -> {
                val keyFrame = (layer.getBaseDistortionEffect()?.keyFrames?.find {
                    it.timeMs == time
                })
                keyFrame?.saveChanges()
            }
            "畸变" -> {
                val keyFrame = (layer.getBaseDistortionEffect(EffectType.DEFORMITY)?.keyFrames?.find {
                    it.timeMs == time
                })
                keyFrame?.saveChanges()
            }
            "旋转" -> {
                elementData.rotationKeyFrames.find {
                    it.timeMs == time
                }?.value = layer.getEleRotation()
                // Assigning the list to itself runs the list property's setter with the edited
                // contents.
                elementData.rotationKeyFrames = elementData.rotationKeyFrames
            }
            "移动" -> {
                elementData.offsetKeyFrames.find {
                    it.timeMs == time
                }?.value = layer.getEleOffset()
                elementData.offsetKeyFrames = elementData.offsetKeyFrames
            }
            "缩放" -> {
                elementData.scaleKeyFrames.find {
                    it.timeMs == time
                }?.value = layer.getEleScale()
                elementData.scaleKeyFrames = elementData.scaleKeyFrames
            }
            "透明度" -> {
                elementData.alphaKeyFrames.find {
                    it.timeMs == time
                }?.value = layer.alpha
                elementData.alphaKeyFrames = elementData.alphaKeyFrames
            }
        }
    }

    /**
     * Deletes the keyframe under the current time point from both the data and the view; -1 means
     * no point is current, and nothing happens.
     */
    fun removeCurKeyFrame() {
        val curTime = keyFrameView?.getCurrTimePoint() ?: -1L
        if (curTime != -1L) {
            when (name) {
                "变形" -> {
                    layer.getBaseDistortionEffect()?.let {
                        val keyFrame = it.deleteKeyFrame(curTime)
                        keyFrame?.saveChanges()
                    }
                }
                "旋转" -> {
                    elementData.rotationKeyFrames.find {
                        it.timeMs == curTime
                    }.let {
                        elementData.rotationKeyFrames.remove(it)
                        // Once the last keyframe is gone, the scalar property is reassigned so its
                        // setter runs; otherwise the shortened list is reassigned.
                        if (elementData.rotationKeyFrames.isEmpty()) {
                            elementData.eleRotation = elementData.eleRotation
                        } else {
                            elementData.rotationKeyFrames = elementData.rotationKeyFrames
                        }
                    }
                }
                "畸变" -> {
                    layer.getBaseDistortionEffect(EffectType.DEFORMITY)?.let {
                        val keyFrame = it.deleteKeyFrame(curTime)
                        keyFrame?.saveChanges()
                    }
                }
                "移动" -> {
                    elementData.offsetKeyFrames.find {
                        it.timeMs == curTime
                    }.let {
                        elementData.offsetKeyFrames.remove(it)
                        if (elementData.offsetKeyFrames.isEmpty()) {
                            elementData.eleOffset = elementData.eleOffset
                        } else {
                            elementData.offsetKeyFrames = elementData.offsetKeyFrames
                        }
                    }
                }
                "缩放" -> {
                    elementData.scaleKeyFrames.find {
                        it.timeMs == curTime
                    }.let {
                        elementData.scaleKeyFrames.remove(it)
                        if (elementData.scaleKeyFrames.isEmpty()) {
                            elementData.eleScale = elementData.eleScale
                        } else {
                            elementData.scaleKeyFrames = elementData.scaleKeyFrames
                        }
                    }
                }
                "透明度" -> {
                    elementData.alphaKeyFrames.find {
                        it.timeMs == curTime
                    }.let {
                        elementData.alphaKeyFrames.remove(it)
                        if (elementData.alphaKeyFrames.isEmpty()) {
                            elementData.alpha = elementData.alpha
                        } else {
                            elementData.alphaKeyFrames = elementData.alphaKeyFrames
                        }
                    }
                }
                else -> return
            }
            keyFrameView?.deleteKeyFrameByTime(curTime)
        }
    }

    /**
     * Rebuilds the row from scratch. Views are added in the order selection frame, main bar, menu
     * label, so each later view draws above the earlier ones. Each view gets a fixed id, and the
     * selection frame's constraints refer to the main bar's id.
     */
    override fun initView(parent: ConstraintLayout) {
        parent.removeAllViews()
        selectedView = getAxisSelectedView(parent.context, parent)?.let {
            it.id = R.id.wallpaper_timeline_axisSelectedView
            parent.addView(it)
            it
        }
        initAxisSelectedView(selectedView)
        mainView = getMainAxisView(parent.context, parent).also {
            it.id = R.id.wallpaper_timeline_axisMainView
            parent.addView(it)
        }
        initMainAxisView(mainView)
        menuView = getMenuView(parent.context, parent)?.let {
            it.id = R.id.wallpaper_timeline_axisMenuView
            parent.addView(it)
            it
        }
        initMenuView(menuView)
        // A tap on empty row space clears the selection.
        parent.setOnClickListener {
            timelineContainer?.curSelectedAxis = null
        }
        // Aligns the new views with the current isAxisSelected, which keeps its value across a
        // rebuild.
        selectChanged()
    }

    override fun onTimelineScroll(x: Int, y: Int) {
        menuView?.x = x.toFloat()
    }

    /**
     * Selection as last reported by the container; false until onAxisSelectedStateChanged sets it.
     */
    private var isAxisSelected: Boolean = false

    override fun onAxisSelectedStateChanged(isSelected: Boolean) {
        isAxisSelected = isSelected
        selectChanged()
    }

    /**
     * Shows the frame and the selected menu background together, or else the unselected
     * background, and passes the same flag to the keyframe view.
     */
    private fun selectChanged() {
        selectedView?.visibility = if (isAxisSelected) View.VISIBLE else View.GONE

        val menuSelect = menuView?.findViewById<BLView>(R.id.bgSelected)
        val menuUnSelect = menuView?.findViewById<BLView>(R.id.bgUnselect)
        menuSelect?.visibility = if (isAxisSelected) View.VISIBLE else View.GONE
        menuUnSelect?.visibility = if (isAxisSelected) View.GONE else View.VISIBLE
        keyFrameView?.isViewSelected = isAxisSelected
        // Schedules a redraw so the keyframe view's new flag takes effect on the next draw.
        keyFrameView?.postInvalidate()
    }

    override fun onCenterLineXChanged(newCenterLineX: Int) {
        // Equal values are skipped so the layout params are not reassigned for nothing.
        if (oldCenterLineX == newCenterLineX) {
            return
        }
        oldCenterLineX = newCenterLineX
        val mainView = mainView
        if (mainView != null) {
            val layoutParam = mainView.layoutParams as LayoutParams
            // Start and end margins move together, as in initMainAxisView.
            layoutParam.setMarginStart(newCenterLineX)
            layoutParam.setMarginEnd(newCenterLineX)
            mainView.layoutParams = layoutParam
        }
    }

    /**
     * Recomputes both widths from restrictedDuration after the times change, with the selection
     * frame keeping its extra 2dp. The start margin is refreshed from centerLineX, while the end
     * margin keeps its previous value.
     */
    fun updateViewWidthByDuration() {
        mainView?.let {
            val layoutParam = it.layoutParams as LayoutParams
            layoutParam.width =
                timelineContainer?.timeMeasure?.timeMsToViewWidth(restrictedDuration)?: 0
            layoutParam.setMarginStart(timelineContainer?.centerLineX?: 0)
            it.layoutParams = layoutParam
        }
        selectedView?.let {
            val layoutParam = it.layoutParams
            layoutParam.width =
                (timelineContainer?.timeMeasure?.timeMsToViewWidth(restrictedDuration) ?: 0) + 2.getDp()
            it.layoutParams = layoutParam
        }
    }

    /**
     * Shared by every keyframe addKeyFrame creates; it is declared last but read only inside
     * methods.
     */
    val interpolator: AVUInterpolator = AVULinearInterpolator
}
