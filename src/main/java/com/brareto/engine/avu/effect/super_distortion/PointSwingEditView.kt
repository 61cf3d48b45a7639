/*
 * An Android overlay view for placing, selecting and deleting swing points in numbered groups over
 * a preview image, kept in sync with a PointSwingEffect. Points are held locally in
 * viewGroupPoints as pixel coordinates of this view. viewGroupPointToGroupInitPointAndUpdate turns
 * them into fractions of previewView's size and hands them to the effect, while getInitGroupPoints
 * and getCurrentPointsGroup turn the effect's fractions back into pixels for drawing. A tap adds a
 * point, and a pinch scales and rotates the first sub-element of the effect's parent group, moving
 * every point about centerPoint with it. Each edit goes into a shared action record so back and
 * redo can replay it, and the render and play listeners are registered only while a project is set
 * and the view is attached.
 */
package com.brareto.engine.avu.effect.super_distortion

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brareto.engine.avu.effect.avuCoreRender
import com.brareto.engine.avu.effect.waitEffectCreated
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.AVUElementOffset
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.ext.copy
import com.brareto.engine.avu.ext.offset as offsetPoints
import com.brareto.engine.avu.ext.pointRotateZ
import com.brareto.engine.avu.ext.pointScale
import com.brareto.engine.avu.widget.AVUEleBound
import com.brareto.engine.base.render.IDrawable
import com.brareto.engine.extens.getDp
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.sqrt

/**
 * 背景预览图编辑（摇摆点编辑）
 */
class PointSwingEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes), IDrawable<AVUCoreRender> {

    var lifecycleOwner: LifecycleOwner? = null

    /**
     * 背景预览，用于计算点在组中的位置
     */
    var previewView: View? = null

    /**
     * 初始化组编号 -1为没有组，0为移动组，1+为其他组
     */
    var curGroupNum: Int = -1 //以0作为起始， -1代说明没有选择组
        set(value) {
            // Storing a group number redraws, so the selected group's colours and index labels
            // appear. The value indexes viewGroupPoints; an index with no group matches nothing
            // when drawing, and taps then add no point.
            field = value
            postInvalidate()
        }

    /**
     * 当前按下点的下标，-1为无
     */
    private var curDownPointIndex: Int = -1
        set(value) {
            // Every assignment reaches the listener, even an unchanged value. onDraw sets -1 on
            // each frame while playing, so onSelected(-1) fires repeatedly during playback.
            field = value
            pointSelectListener?.onSelected(value)
        }

    /**
     * 绑定背景图特效
     */
    var effect: PointSwingEffect? = null
        set(value) {
            // Swapping the effect rebinds contentElement to the first sub-element of the effect
            // element's parent, which must be an AVUGroupElement or the cast throws. The local
            // points are then rebuilt from the new effect.
            field = value
            value?.let {
                field?.elementData?.let { effectData ->
                    effectData.elementParent?.let { parent ->
                        contentElement = (parent as AVUGroupElement).subElements.getOrNull(0)
                    }
                }
                // Local points are cleared, so the points are reloaded from this effect.
                viewGroupPoints.clear()
                // viewGroupPoints was just emptied, so this call takes the reload branch: it
                // converts the effect's stored fractional points into view pixels, or seeds two
                // empty groups if the effect has none.
                getInitGroupPoints()
                // The render request waits until the effect reports it has been created, so the
                // first frame shows the new effect.
                avuProject?.lifecycleOwner?.lifecycleScope?.launchWhenCreated {
                    value.waitEffectCreated()
                    value.avuCoreRender?.requestRender()
                }
            }
            // A null effect leaves no points to edit; the history and hint flag are left as they
            // are.
            value ?: run {
                viewGroupPoints.clear()
            }
            value?.run {
                // A new effect starts with an empty undo history and shows the hint text again;
                // this runs after the points were loaded above.
                stepRecord.reset()
                drawTips = true
            }
        }
    var avuProject: AVUProject? = null
        set(value) {
            // Listeners come off the old project before the field changes, so an old project does
            // not keep calling this view.
            field?.coreRender?.unRegisterDrawListener(this)
            field?.timeController?.removePlayListener(playListener)
            field = value
            // When detached, registration is left to onAttachedToWindow, so the listeners are
            // added once either way.
            if (isAttachedToWindow) {
                field?.coreRender?.registerDrawListener(this)
                field?.timeController?.addPlayListener(playListener)
            }
        }

    /**
     * 播放结束后，回到起点并更新点
     */
    private val playListener = { isPlaying: Boolean, position: Long ->
        if (!isPlaying) {
            // When playback stops, the timeline returns to the start and the overlay redraws from
            // the editable points instead of the animated ones. The current points are also pushed
            // to the effect again.
            avuProject?.timeController?.seekTo(0)
            if (effect != null) {
                postInvalidate()
            }
            viewGroupPointToGroupInitPointAndUpdate()
        }
    }

    /**
     * 操作图片的element对象
     */
    private var contentElement: AVUElement<*, *>? = null

    /**
     * 组元素
     */
    private var groupElement: AVUElement<*, *>? = null

    /**
     * 按下时特效元素的偏移
     */
    private var initOffset: AVUElementOffset? = null

    /**
     * 按下时图片元素的偏移
     */
    private var initPicOffset: AVUElementOffset? = null

    /**
     * 图片的中心点
     */
    private var centerPoint: PointF? = null

    /**
     * 按下时的X坐标
     */
    private var mDownX: Float = 0F

    /**
     * 按下时的Y坐标
     */
    private var mDownY: Float = 0F

    /**
     * 是否移动过
     */
    private var isMoveX = false

    /**
     * 是否移动过
     */
    private var isMoveY = false

    /**
     * 是否是缩放选择
     */
    private var selectScale = false

    /**
     * 记录初始角度
     */
    private var recordInitRotation: Float = 0F

    /**
     * 记录缩放，旋转前，偏移
     */
    private var recordInitOffset = PointF()

    /**
     * 记录缩放，旋转前，缩放
     */
    private var recordInitScale: Float = 1F

    /**
     * 初始化时候偏移量
     */
    var originalOffset = PointF()

    /**
     * 初始化时候缩放
     */
    var originalScale = 1f

    /**
     * 初始化时候旋转
     */
    var originalRotation = 0f

    /**
     * 上一次触摸的位置，以及两指的距离和角度
     */
    private var lastX: Float = 0F
    private var lastY: Float = 0F
    /**
     * Measured at ACTION_POINTER_DOWN and after each two-finger move, so each move scales by the
     * change since the last move, not since the gesture began.
     */
    private var lastPointerDistance: Float = 0F
    /**
     * Same per-move baseline as the distance, in degrees, used for the rotation delta.
     */
    private var lastPointerAngle: Float = 0F
    /**
     * System touch slop in pixels, used both to tell a drag from a tap and to pad the hit box in
     * findPoint.
     */
    private val touchSlop: Float by lazy {
        ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    }

    /**
     * 是否允许平移画布
     */
    private val isOffsetEnable = false

    /**
     * 点的直径
     */
    private val editPointWidth: Float by lazy {
        // Diameter of a drawn point in pixels; it also widens the hit box in findPoint.
        getDp(14)
    }

    /**
     * 绘图画笔
     */
    private val editPointPaint: Paint by lazy {
        // One paint is shared by all points. drawPoints rewrites its colour, style and stroke
        // width before each circle, so no setting carries over between points.
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            strokeWidth = getDp(1)
        }
    }

    /**
     * 点文本大小
     */
    var pointTextSize: Float = getDp(10)

    /**
     * 绘图笔
     */
    private val pointTextPaint: Paint by lazy {
        // The text size is read from pointTextSize on first use; drawPoints sets it again for
        // every point anyway.
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = pointTextSize
        }
    }

    /**
     * 绘图笔
     */
    private val tipsTextPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#66FFFFFF")
            textSize = getDp(12)
        }
    }

    /**
     * 提示语文本
     */
    private val tips = "单击添加摇摆点，双指缩放和移动画布"

    /**
     * 是否绘制提示语文本，初始化显示，点击后消失
     */
    private var drawTips = true

    /**
     * 点的最大数目
     */
    private val maxPointCount = 20

    /**
     * 记录每一步变化
     */
    private val stepRecord =
        ActionRecordsManager.getActionRecord(ActionRecordsManager.ActionRecordKey.SuperDistortion)

    /**
     * 整个编辑页绘制的点，包括组，所有的点，基于previewView的相对定位，包含了缩放，平移等对应的值（注意坐标值，Y轴！）
     */
    private var viewPoints: ArrayList<PointF> = ArrayList<PointF>()

    /**
     * 每个组中的点，基于previewView的相对定位
     */
    private var viewGroupPoints: ArrayList<ArrayList<PointF>> = ArrayList()

    //监听特效render变化，刷新绘制
    override fun onDrawBefore(render: AVUCoreRender) {

    }

    /**
     * Hiding with GONE puts the picture element back to scale 1 and rotation 0 and moves the
     * points along with it, then pushes them to the effect. INVISIBLE does not trigger this.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.GONE) {
            recoveryPicElementData()
        }
    }

    /**
     * Pairs with onDetachedFromWindow, so the draw listener and play listener are active only
     * while the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        avuProject?.coreRender?.let {
            it.registerDrawListener(this)
        }
        avuProject?.timeController?.addPlayListener(playListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        avuProject?.coreRender?.let {
            it.unRegisterDrawListener(this)
        }
        avuProject?.timeController?.let {
            it.removePlayListener(playListener)
        }
    }

    /**
     * Nothing happens after a frame; redraws are requested in onDrawFrame.
     */
    override fun onDrawAfter(render: AVUCoreRender) {

    }

    /**
     * Called on each render frame. postInvalidate may be called from any thread, so the overlay
     * follows playback whichever thread the render calls from.
     */
    override fun onDrawFrame(render: AVUCoreRender) {
        postInvalidate()
    }

    /**
     * Drawing needs both an effect and a project. While playing with a live render, points come
     * from the effect's per-frame positions. Otherwise the editable points come from
     * getInitGroupPoints, which returns the local list or reloads it from the effect. Each group
     * is drawn with its index so group 0 and the selected group get their own colours.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (effect != null && avuProject != null) {
            avuProject?.run {
                if (timeController.isPlaying && effect?.avuCoreRender != null) {
                    // Selection is cleared on every playing frame, because the drawn positions are
                    // animated and are not the editable points.
                    curDownPointIndex = -1 //播放时不能选中点
                    getCurrentPointsGroup().forEachIndexed { index, groupPoint ->
                        drawPoints(groupPoint, canvas, index, curGroupNum == index, true)
                    }
                } else {
                    getInitGroupPoints().forEachIndexed { index, groupPoint ->
                        drawPoints(groupPoint, canvas, index, curGroupNum == index)
                    }
                }
            }
        }
    }

    /**
     * Handles one gesture: a tap adds a point to the selected group, one finger drags, and two
     * fingers pinch to scale and twist to rotate the picture and all points. Every branch returns
     * true so the view keeps receiving the rest of the gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            //单只手指点击屏幕
            MotionEvent.ACTION_DOWN -> {
                // Touching stops playback, so editing works on the static points.
                if (avuProject?.timeController?.isPlaying == true) {
                    avuProject?.timeController?.stop()
                }
                // Offsets at touch-down are the base for drags: eventOffset adds each move delta
                // onto initPicOffset.
                initOffset = effect?.elementData?.eleOffset
                initPicOffset = contentElement?.elementData?.eleOffset
                //计算元素的中心点坐标
                effect?.elementData?.boundPoint?.toEleInViewBound()?.let {
                    centerPoint = calCenterPoint(it).apply {
                        offset(
                            previewView?.x ?: 0f, previewView?.y ?: 0f
                        )
                    }
                }
                // lastX and lastY start at the press, so the first move yields its delta from the
                // down point.
                mDownX = event.x
                mDownY = event.y
                lastX = mDownX
                lastY = mDownY
                isMoveX = false
                isMoveY = false
                // The hint text disappears on the first touch and returns only when a new effect
                // is set.
                drawTips = false
                return true
            }
            //单指平移，双指缩放和旋转
            MotionEvent.ACTION_MOVE -> {
                // Moves during playback are ignored.
                if (avuProject?.timeController?.isPlaying == true) return true
                //单只手指移动
                if (event.pointerCount <= 1) {
                    //仅仅点了屏幕，手指不发生偏移也会进行偏移量的逻辑，但是实际没有滑动
                    if (!isMoveX && abs(event.x - mDownX) >= touchSlop) {
                        isMoveX = true
                    }
                    if (!isMoveY && abs(event.y - mDownY) >= touchSlop) {
                        isMoveY = true
                    }
                    // lastX and lastY update even below the slop. When the slop is crossed, only
                    // the last small step is applied rather than the whole distance from the
                    // press.
                    val offsetX = event.x - lastX
                    val offsetY = event.y - lastY
                    lastX = event.x
                    lastY = event.y
                    // Under the slop on both axes the touch is still a tap, so nothing moves.
                    if (!isMoveX && !isMoveY) return true
                    // eventOffset returns at once while isOffsetEnable is false, so one-finger
                    // drags only mark the gesture as a move.
                    eventOffset(offsetX, offsetY)
                }
                //两个手指触屏
                else {
                    // Marking both axes as moved keeps the lift of the fingers from counting as a
                    // tap that adds a point.
                    isMoveX = true
                    isMoveY = true
                    //计算两指距离
                    val totalPointerDistance: Float = pointSpacing(event)
                    //计算缩放倍数
                    val pointerDistanceChange = totalPointerDistance - lastPointerDistance
                    //默认以宽为标准
                    val scaleFactor = 1 + pointerDistanceChange / (previewView?.width ?: width)
                    // The scale factor is 1 plus the distance change as a fraction of the preview
                    // width, or of this view's width if there is no preview. With a 1000 px
                    // preview, fingers moving 50 px apart give 1.05, and 50 px closer give 0.95.
                    eventScale(scaleFactor)
                    lastPointerDistance = totalPointerDistance
                    //计算旋转角度
                    val totalPointerAngle = pointAngle(event)
                    // Angle change between moves, in degrees. eventRotation applies it negated to
                    // both angleZ and the points.
                    val angleChange = (totalPointerAngle - lastPointerAngle)
                    eventRotation(angleChange.toFloat())
                    lastPointerAngle = totalPointerAngle.toFloat()
                    postInvalidate()
                }
                return true
            }
            //两根触发同时点击屏幕
            MotionEvent.ACTION_POINTER_DOWN -> {
                // 如果为按下动作，则计算此刻的手指距离（此刻触屏手指个数==2）
                if (avuProject?.timeController?.isPlaying == true) return true
                // Baselines are taken when the second finger lands, so the first two-finger move
                // compares against this pose instead of values left from an earlier gesture.
                lastPointerDistance = pointSpacing(event)
                lastPointerAngle = pointAngle(event).toFloat()
                return true
            }
            //两根手指至少有一根结束在屏幕上
            MotionEvent.ACTION_POINTER_UP -> {
                if (avuProject?.timeController?.isPlaying == true) return true
                //抬起的是第一根手指时，取另一根手指的位置
                if (event.actionIndex == 0) {
                    // If the first pointer lifts, the remaining finger is at index 1. lastX and
                    // lastY jump to it, so the next one-finger move gets a small delta instead of
                    // a jump.
                    lastX = event.getX(1)
                    lastY = event.getY(1)
                } else {
                    lastX = event.x
                    lastY = event.y
                }
                return true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // No point is created during playback.
                if (avuProject?.timeController?.isPlaying == true) return true
                // A drag or pinch ends without adding a point.
                if (isMoveX || isMoveY) return true
                //单点编辑模式：点击则创建点
                if (event.pointerCount == 1) {
                    //创建点，滑动不创建
                    viewGroupPoints.getOrNull(curGroupNum)?.let { currentGroup ->
                        //超过最大点数，就不能添加了
                        if (currentGroup.size >= maxPointCount && curGroupNum != 0) {
                            // Groups other than 0 hold at most maxPointCount points; group 0 has
                            // no limit here.
                            ToastUtils.showShort("最多只能放置${maxPointCount}个点")
                            return true
                        }
                        // Adding waits for the effect to be created, since checkNear and the
                        // update below go through it.
                        avuProject?.lifecycleOwner?.lifecycleScope?.launch {
                            effect?.waitEffectCreated()
                            //创建点，记录在对应组中，点都最好不要重合，不然看不出来当前选择的点是什么
                            val mDown = PointF(mDownX, mDownY)
                            val previewWidth = previewView?.width ?: 0
                            val previewHeight = previewView?.height ?: 0
                            // The tap is expressed as fractions of the preview, the form checkNear
                            // compares with. With previewView at x 100 and width 500, a tap at x
                            // 350 gives 0.5.
                            val testPoint = PointF(
                                (mDown.x - (previewView?.x ?: 0f)) / previewWidth,
                                (mDown.y - (previewView?.y ?: 0f)) / previewHeight
                            )
                            if (effect?.checkNear(testPoint) == true) {
                                ToastUtils.showShort("当前位置附近已经存在一个点，请换个位置")
                            } else {
                                // The view-space point is added locally. The history gets the same
                                // point mapped back to the picture's unscaled, unrotated state, so
                                // a later replay can map it onto whatever state the picture has
                                // then.
                                currentGroup.add(mDown)
                                val arr = arrayListOf<PointF>(mDown)
                                val tempStepPoint = getPointWhenOriginElementData(arr)[0]
                                stepRecord.addPoint(curGroupNum, tempStepPoint)
                                // The new point becomes selected, and the setter reports its index
                                // to the listener.
                                curDownPointIndex = currentGroup.size - 1
                                viewGroupPointToGroupInitPointAndUpdate()
                                postInvalidate()
                            }
                        }
                    }

                }
            }
        }
        return true
    }

    /**
     * Applies originalOffset, originalScale and originalRotation to the picture and the points.
     * The offset is turned into pixels, the scale multiplies the current scale, and the rotation
     * is passed negated so angleZ grows by originalRotation. If no touch has set centerPoint yet,
     * it is first computed from the effect's bound.
     */
    private fun setGroupElementDataToPic() {
        //恢复平移
        val viewOffset = recoveryOffset(originalOffset.x, originalOffset.y)
        if (centerPoint == null) {
            centerPoint =
                effect?.elementData?.boundPoint?.toEleInViewBound()?.let {
                    calCenterPoint(it).apply {
                        offset(
                            previewView?.x ?: 0f, previewView?.y ?: 0f
                        )
                    }
                }
            // The centre is moved back by the offset applied next, since eventOffset shifts
            // centerPoint forward along with the points.
            centerPoint?.offset(-viewOffset.x, viewOffset.y)
        }
        initPicOffset = contentElement?.elementData?.eleOffset
        eventOffset(viewOffset.x, -viewOffset.y)
        //恢复缩放
        eventScale(originalScale)
        //恢复旋转
        eventRotation(-originalRotation)
        val groupPointStr = StringBuilder()
        viewGroupPoints.forEachIndexed { index, pointFS ->
            groupPointStr.append("组${index}:[${pointsToString(pointFS)}]\n")
        }
        viewGroupPointToGroupInitPointAndUpdate()
    }

    /**
     * 如果离开编辑页面，要恢复图片的位置信息
     * 这些改过的值需要恢复到元素原本的状态
     */
    private fun recoveryPicElementData() {
        //恢复平移，点也需要恢复
        contentElement?.elementData?.eleOffset?.let {
            // The element offset is converted to pixels and moved back, with y flipped because the
            // element's y axis points up.
            val viewOffset = recoveryOffset(it.offsetX, it.offsetY)
            eventOffset(-viewOffset.x, viewOffset.y)
        }
        //恢复缩放,点也需要恢复
        contentElement?.elementData?.eleScale?.let {
            // Multiplying by 1/scaleX brings the scale to exactly 1. At scaleX 2 the factor is
            // 0.5, and the points shrink by half about centerPoint.
            eventScale(1 / it.scaleX)
        }
        //恢复旋转，点也需要恢复
        contentElement?.elementData?.eleRotation?.let {
            // eventRotation subtracts its argument, so passing angleZ leaves angleZ at 0 and turns
            // the points back by the same amount.
            eventRotation(it.angleZ)
        }
        viewGroupPointToGroupInitPointAndUpdate()
    }

    /**
     * 记录缩放，旋转前,元素信息，用于移动时的比较
     */
    private fun recordInitPicElementDataBeforeTouch() {
        //记录平移
        contentElement?.elementData?.eleOffset?.let {
            // These snapshots are the baseline that comparePicElementDataAndRecord measures
            // against.
            recordInitOffset.set(it.offsetX, it.offsetY)
        }
        //记录缩放
        contentElement?.elementData?.eleScale?.let {
            // Only scaleX is kept, because eventScale keeps scaleX and scaleY equal.
            recordInitScale = it.scaleX
        }
        //记录旋转
        contentElement?.elementData?.eleRotation?.let {
            recordInitRotation = it.angleZ
        }
    }

    /**
     * 比较初始元素信息，不一致则计入到步骤中，用于画布的移动，旋转，缩放
     */
    private fun comparePicElementDataAndRecord() {
        //比较位移

        contentElement?.elementData?.eleOffset?.let {
            // Offset change since the snapshot, in element units.
            val offsetX = it.offsetX - recordInitOffset.x
            val offsetY = it.offsetY - recordInitOffset.y
            if (offsetX != 0f || offsetY != 0f) {
                recoveryOffset(offsetX, -offsetY)
            }
        }
        //比较缩放
        val scale = contentElement?.elementData?.eleScale?.let { it.scaleX / recordInitScale } ?: 1f
        //比较旋转:递减会出现负角度，负角度就是反方向旋转
        val angle =
            contentElement?.elementData?.eleRotation?.let {
                (it.angleZ - recordInitRotation) % 360
            } ?: 0f
        // A step is recorded only when something changed. Scale is a ratio: going from 2 to 3
        // records 1.5. The angle is the difference mod 360, which keeps the sign, so -30 stays -30
        // and replays as turning the other way.
        if (scale != 1f || angle != 0f) {
            stepRecord.scaleAndRotation(scale, angle)
        }
    }

    /**
     * 移动点
     */
    private fun movePoint(offsetX: Float, offsetY: Float) {
        //没有选择点或者没有移动过
        if (curDownPointIndex == -1 || (!isMoveX && !isMoveY)) return
        // Only the selected point of the selected group moves, and only after the touch has passed
        // the slop.
        viewGroupPoints.getOrNull(curGroupNum)?.getOrNull(curDownPointIndex)?.run {
            offset(offsetX, offsetY)
        }
        postInvalidate()
    }

    /**
     * 将当前视图中的点转换为元素原始状态（无缩放、旋转、平移）下的点
     */
    private fun getPointWhenOriginElementData(points: ArrayList<PointF>): ArrayList<PointF> {
        //恢复缩放
        var result = points.copy()
        // Undoes the element's state in reverse: scale about centerPoint by 1/scaleX, rotate by
        // -angleZ, then subtract the pixel offset. Example: with scaleX 2 and centre (100,100),
        // the point (140,100) becomes (120,100) before rotation.
        contentElement?.elementData?.eleScale?.let {
            //注意：缩放点，应该相对中点进行缩放
            centerPoint?.let { centerPoint ->
                result = result.pointScale(1 / it.scaleX, 1 / it.scaleX, centerPoint) as ArrayList<PointF>
            }
        }
        //恢复旋转
        contentElement?.elementData?.eleRotation?.let {
            //注意：旋转点，应该中心进行旋转
            centerPoint?.let { centerPoint ->
                result = result.pointRotateZ(-it.angleZ, centerPoint) as ArrayList<PointF>
            }
        }
        //恢复平移
        var viewOffset =
            contentElement?.elementData?.eleOffset?.let {
                recoveryOffset(it.offsetX, it.offsetY)
            } ?: PointF(0f, 0f)
        result.forEach {
            // x moves back and y moves forward, because the element's y axis points up while view
            // y points down.
            it.offset(-viewOffset.x, viewOffset.y)
        }
        return result
    }

    /**
     * 将元素原始状态下的点转换为当前元素状态（平移、缩放、旋转）下的点
     */
    private fun getPointWhenCurrentElementData(points: ArrayList<PointF>): ArrayList<PointF> {
        // Applies the element's state to points stored in its original state: add the pixel
        // offset, scale about centerPoint by scaleX, then rotate by angleZ. This is the reverse of
        // getPointWhenOriginElementData; undo and redo use it so recorded points land where the
        // picture currently is.
        var result = points.copy()
        //平移
        var viewOffset =
            contentElement?.elementData?.eleOffset?.let {
                recoveryOffset(it.offsetX, it.offsetY)
            } ?: PointF(0f, 0f)
        result.forEach {
            it.offset(viewOffset.x, -viewOffset.y)
        }
        //缩放
        contentElement?.elementData?.eleScale?.let {
            //注意：缩放点，应该相对中点进行缩放
            centerPoint?.let { centerPoint ->
                result = result.pointScale(it.scaleX, it.scaleX, centerPoint) as ArrayList<PointF>
            }
        }
        //旋转
        contentElement?.elementData?.eleRotation?.let {
            //注意：旋转点，应该中心进行旋转
            centerPoint?.let { centerPoint ->
                result = result.pointRotateZ(it.angleZ, centerPoint) as ArrayList<PointF>
            }
        }
        return result
    }

    /**
     * 平移图片以及所有的点
     * 从View坐标转换为glView坐标时，y轴方向相反
     */
    private fun eventOffset(offsetX: Float, offsetY: Float) {
        // While isOffsetEnable is false this returns at once, so the picture, the points and
        // centerPoint never move through here.
        if (!isOffsetEnable) return
        initPicOffset?.run {
            // Each move delta is added onto initPicOffset, the offset taken at touch-down, and
            // written back as the element's offset.
            contentElement?.elementData?.eleOffset = offset(this, offsetX, offsetY)
        }
        viewGroupPoints.forEach {
            it.forEach { point ->
                //点移动
                point.offset(offsetX, offsetY)
            }
        }
        //缩放中点：组中的每个点缩放时需要用到中心点，偏移时需要对缩放点进行移动
        centerPoint?.offset(offsetX, offsetY)
        postInvalidate()
    }

    /**
     * 缩放，传递缩放的大小
     */
    private fun eventScale(scale: Float) {
        //缩放:点的偏移也要与图片进行匹配
        contentElement?.elementData?.eleScale?.let {
            // Scale is multiplicative: scaleX 1.2 times factor 1.05 gives 1.26. The result is set
            // on x and y alike, with z kept at 1.
            val scaleValue = it.scaleX * scale
            it.scaleX = scaleValue
            it.scaleY = scaleValue
            it.scaleZ = 1f
            contentElement?.elementData?.eleScale = it
            //缩放时所有的点都需要缩放
            centerPoint?.let { centerPoint ->
                for (index in viewGroupPoints.indices) {
                    // Every group is replaced by a list scaled about centerPoint, so the points
                    // stay on the same picture pixels. Without a centerPoint the picture scales
                    // but the points stay put.
                    viewGroupPoints[index] =
                        viewGroupPoints[index].pointScale(scale, scale, centerPoint) as ArrayList<PointF>
                }
            }
        }
    }

    /**
     * 旋转，传递旋转角度的变化
     */
    private fun eventRotation(angleChange: Float) {
        //旋转:点的位置也要与图片进行匹配
        contentElement?.elementData?.eleRotation?.let {
            // angleZ decreases by the change, and the points turn by the same negative amount
            // about centerPoint.
            it.angleZ = it.angleZ - angleChange
            contentElement?.elementData?.eleRotation = it
            //旋转时所有的点都需要旋转
            centerPoint?.let { centerPoint ->
                for (index in viewGroupPoints.indices) {
                    viewGroupPoints[index] =
                        viewGroupPoints[index].pointRotateZ(-angleChange, centerPoint) as ArrayList<PointF>
                }
            }
        }
    }

    /**
     * 重置组中的点和组
     */
    private fun resetViewGroupPoints() {
        // Leaves groups 0 and 1 empty. Since every group is then empty, the next
        // getInitGroupPoints reloads the points from the effect.
        viewGroupPoints.clear()
        //生成一个组，数组，与效果器中的数组一一对应
        viewGroupPoints.add(ArrayList()) //第一个是图片移动的组
        viewGroupPoints.add(ArrayList())
    }

    private var pointSelectListener: OnPointSelectListener? = null

    fun setPointSelectedListener(listener: OnPointSelectListener) {
        this.pointSelectListener = listener
    }

    /**
     * 新建一个组
     */
    fun createGroup() {
        // The recorded index is the size before adding, which is the index the new group gets.
        stepRecord.createGroup(viewGroupPoints.size)
        viewGroupPoints.add(ArrayList())
        viewGroupPointToGroupInitPointAndUpdate()
    }

    /**
     * 清空指定组中的点
     */
    fun clearGroup(groupNum: Int) {
        viewGroupPoints.getOrNull(groupNum)?.let {
            // A copy of the points goes to the history before clearing, so back can refill the
            // group.
            stepRecord.clearGroup(groupNum, it.copy())
            it.clear()
            viewGroupPointToGroupInitPointAndUpdate()
        }
    }

    /**
     * 清空画布
     */
    fun clearAll() {
        // History is dropped and the effect receives an empty group list. The next draw finds no
        // local points and reloads from the effect.
        stepRecord.reset()
        viewGroupPoints.clear()
        viewGroupPointToGroupInitPointAndUpdate()
    }

    fun deleteGroup(groupNum: Int) {
        viewGroupPoints.getOrNull(groupNum)?.let {
            // The group's points are recorded before removal, so back can reinsert them at the
            // same index.
            stepRecord.deleteGroup(groupNum, it.copy())
            viewGroupPoints.removeAt(groupNum)
            viewGroupPointToGroupInitPointAndUpdate()
        }
    }


    /**
     * 删除点
     */
    fun deleteSelectedPoint() {
        // Only an index inside the current group is removed. The removal is not recorded in the
        // history, and the selection is cleared.
        val pointGroup = getCurrentGroup()
        //移动组的点与删除的点不记录
        if (curDownPointIndex >= 0 && pointGroup.size > curDownPointIndex) {
            pointGroup.removeAt(curDownPointIndex)
            curDownPointIndex = -1
            postInvalidate()
            viewGroupPointToGroupInitPointAndUpdate()
            ToastUtils.showShort("节点删除成功")
        }
    }

    /**
     * 获取当前组
     */
    private fun getCurrentGroup(): ArrayList<PointF> {
        // A missing group yields a new empty list, so changes to it do not reach viewGroupPoints.
        return viewGroupPoints.getOrNull(curGroupNum) ?: arrayListOf()
    }

    /**
     * 将视图中组的点转换为相对previewView的比例坐标，并更新到特效中
     */
    private fun viewGroupPointToGroupInitPointAndUpdate() {

        // Each group is converted from view pixels to fractions of the preview: subtract
        // previewView's position, then divide by its size. With previewView at (100,200) sized
        // 500×1000, the point (350,700) becomes (0.5,0.5). A size of 0 gives non-finite values by
        // float division.
        val previewWidth = previewView?.width ?: 0 //预览的宽度
        val previewHeight = previewView?.height ?: 0//预览的高度
        val groupRatio = arrayListOf<ArrayList<PointF>>()
        viewGroupPoints.forEachIndexed { index, group -> //复制后的点
            val copyList = group.copy().apply {
                this.offsetPoints(-(previewView?.x ?: 0f), -(previewView?.y ?: 0f))
                forEachIndexed { i, point -> //计算实际位置相对于预览的比例
                    point.x = point.x / previewWidth
                    point.y = point.y / previewHeight
                }
            }
            groupRatio.add(copyList)
        }
        val groupPointStr = StringBuilder()
        groupRatio.forEachIndexed { index, pointFS ->
            groupPointStr.append("组${index}:[${pointsToString(pointFS)}]\n")
        }
        // The effect receives the whole group list in one call, group 0 included.
        effect?.updateGroupInitPoints(groupRatio)
    }

    /**
     * 清空特效中组的初始点
     */
    private fun clearGroupInitPointAndUpdate() {
        effect?.updateGroupInitPoints(arrayListOf())
    }

    /**
     * 获取组中可编辑的点（当前动画每一帧的位置）
     */
    private fun getCurrentPointsGroup(): ArrayList<ArrayList<PointF>> {
        // Reverse of the fraction mapping, applied to the effect's animated per-frame positions:
        // multiply by the preview size and add previewView's position. Any exception is printed,
        // and the groups converted so far are returned.
        val previewWidth = previewView?.width ?: 0
        val previewHeight = previewView?.height ?: 0
        val groupRatio = arrayListOf<ArrayList<PointF>>()
        try {
            effect?.drawRealEditGroupPoints?.forEach {
                val copyList = it.copy().apply {
                    for (point in this) {
                        //计算实际位置相对于edit的位置
                        point.x *= previewWidth
                        point.y *= previewHeight
                    }
                    this.offsetPoints(previewView?.x ?: 0f, previewView?.y ?: 0f)
                }
                groupRatio.add(copyList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return groupRatio
    }

    /**
     * 获取实际画布上的点（要转换为视图编辑的可操作的点）
     */
    private fun getInitGroupPoints(): ArrayList<ArrayList<PointF>> {
        // Local points are used as long as any group has a point; only an all-empty list triggers
        // a reload from the effect's stored fractions.
        if (!isViewGroupPointsEmpty()) return viewGroupPoints
        val previewWidth = previewView?.width ?: 0 //预览的宽度
        val previewHeight = previewView?.height ?: 0//预览的高度
        val groupRatio = arrayListOf<ArrayList<PointF>>()
        effect?.drawGroupInitPoints?.forEach {
            val copyList = it.copy().apply {
                // Example: fraction 0.5 with width 500 and previewView.x 100 gives 0.5 × 500 + 100
                // = 350.
                for (point in this) {
                    //计算实际位置相对于edit的位置
                    point.x *= previewWidth
                    point.y *= previewHeight
                }
                this.offsetPoints(previewView?.x ?: 0f, previewView?.y ?: 0f)
            }
            groupRatio.add(copyList)
        }

        // The reloaded list replaces the local one, and the same list object is returned.
        viewGroupPoints = groupRatio
        val groupPointStr = StringBuilder()
        viewGroupPoints.forEachIndexed { index, pointFS ->
            groupPointStr.append("组${index}:[${pointsToString(pointFS)}]\n")
        }

        // If the effect had no groups, groups 0 and 1 are created empty and sent back to the
        // effect.
        if (viewGroupPoints.size == 0) {
            viewGroupPoints.add(arrayListOf()) //第零个是图片移动的组
            viewGroupPoints.add(arrayListOf())
            viewGroupPointToGroupInitPointAndUpdate()
        }
        return groupRatio
    }

    private fun isViewGroupPointsEmpty(): Boolean {
        // Also true for a list with no groups at all, since all is true on an empty list.
        return viewGroupPoints.all {
            it.isEmpty()
        }
    }

    /**
     * 前进一步，拖动，旋转，缩放，添加点，删除点，清空组中点，删除组中点，建组
     */
    fun redo() {
        // Replays the next recorded step on the local points, pushes the result to the effect,
        // then empties the local groups so the next draw reloads them from the effect. Added
        // points are stored in the picture's original state and are mapped to its current state
        // first.
        stepRecord.redo {
            when (it.actionType) {
                ActionRecord.ActionType.AddPoint -> {
                    viewGroupPoints.getOrNull(it.groupIndex)
                        ?.addAll(getPointWhenCurrentElementData(it.points))//点需要转换到当前元素状态
                }
                ActionRecord.ActionType.RemovePoint -> {
                    val removePoint = it.points.getOrNull(0)
                    removePoint?.run {
                        // The point is removed by equality, so the first local point with the same
                        // coordinates goes.
                        viewGroupPoints.getOrNull(it.groupIndex)?.remove(removePoint)
                    }
                }
                ActionRecord.ActionType.ClearGroup -> {
                    viewGroupPoints.getOrNull(it.groupIndex)?.clear()
                }
                ActionRecord.ActionType.DeleteGroup -> {
                    viewGroupPoints.getOrNull(it.groupIndex)?.let { _ ->
                        viewGroupPoints.removeAt(it.groupIndex)
                    }
                    // The listener is told about the group change so its UI can follow the
                    // history.
                    pointSelectListener?.onGroupDelete(it.groupIndex)
                }
                ActionRecord.ActionType.CreateGroup -> {
                    // The group is inserted back at its recorded index.
                    viewGroupPoints.add(it.groupIndex, ArrayList())
                    pointSelectListener?.onGroupCreate(it.groupIndex)
                }
                ActionRecord.ActionType.Offset -> {
                    it.points.getOrNull(0)?.let { point ->
                        eventOffset(point.x, point.y)
                    }
                }
                ActionRecord.ActionType.ScaleAndRotation -> {
                    // Bundle.getFloat returns 0 for a missing key, so only a null bundle skips
                    // these.
                    val scale = it.bundle?.getFloat("scale")
                    scale?.let { scaleValue -> eventScale(scaleValue) }
                    val angle = it.bundle?.getFloat("rotation")
                    // eventRotation subtracts its argument, so -angle adds the recorded angle to
                    // angleZ.
                    angle?.let { angleValue -> eventRotation(-angleValue) }//因为负数的话，也是允许反方向旋转
                }
                else -> {}
            }
            // Order matters: the points go to the effect before the local list is reset. Otherwise
            // the effect would receive only two empty groups.
            viewGroupPointToGroupInitPointAndUpdate()
            resetViewGroupPoints()
            postInvalidate()
        }
    }

    fun back() {
        // Undoes the latest step, mirroring redo, then likewise updates the effect and resets the
        // local groups for a reload.
        stepRecord.back {
            when (it.actionType) {
                ActionRecord.ActionType.AddPoint -> {
                    // A tap appends to the end of its group, so undoing an added point removes the
                    // last entry.
                    viewGroupPoints.getOrNull(it.groupIndex)?.let { group ->
                        group.removeAt(group.size - 1)
                    }
                }
                ActionRecord.ActionType.RemovePoint -> {
                    viewGroupPoints.getOrNull(it.groupIndex)
                        ?.addAll(getPointWhenCurrentElementData(it.points))//点需要转换到当前元素状态
                }
                ActionRecord.ActionType.ClearGroup -> {
                    // A cleared group is refilled with a copy of the recorded points, which are
                    // the view coordinates at the time of clearing.
                    viewGroupPoints.getOrNull(it.groupIndex)
                        ?.addAll(it.points.copy())
                }
                ActionRecord.ActionType.DeleteGroup -> {
                    // The recorded list itself is reinserted at its old index.
                    viewGroupPoints.add(it.groupIndex, it.points)
                    pointSelectListener?.onGroupCreate(it.groupIndex)
                }
                ActionRecord.ActionType.CreateGroup -> {
                    // Undoing a created group removes the group at the index it was given.
                    viewGroupPoints.removeAt(it.groupIndex)
                    pointSelectListener?.onGroupDelete(it.groupIndex)
                }
                ActionRecord.ActionType.Offset -> {
                    // An offset is undone by applying the recorded delta negated.
                    it.points.getOrNull(0)?.let { point ->
                        eventOffset(-point.x, -point.y)
                    }
                }
                ActionRecord.ActionType.ScaleAndRotation -> {
                    val scale = it.bundle?.getFloat("scale")
                    val angle = it.bundle?.getFloat("rotation")
                    // Scale is undone by its reciprocal and rotation by passing the angle as is,
                    // the opposite of redo.
                    scale?.let { scaleValue -> eventScale(1 / scaleValue) }
                    angle?.let { angleValue -> eventRotation(angleValue) }
                }
                else -> {}
            }
            viewGroupPointToGroupInitPointAndUpdate()
            resetViewGroupPoints()
            postInvalidate()
        }
    }

    /**
     * Formats points as (x,y) pairs with no separator, such as (1.0,2.0)(3.0,4.0).
     */
    private fun pointsToString(points: ArrayList<PointF>?): String {
        val tempBuffer = StringBuffer()
        points?.forEach { point ->
            tempBuffer.append("(${point.x},${point.y})")
        }
        return tempBuffer.toString()
    }

    /**
     * 计算触屏两点之间的距离
     * @param event 触屏事件
     * @return 两点之间的距离
     */
    private fun pointSpacing(event: MotionEvent): Float {
        // Distance between the first two pointers, or 0 with fewer than two. Example: (0,0) and
        // (3,4) give 5.
        return if (event.pointerCount >= 2) {
            val x = event.getX(0) - event.getX(1)
            val y = event.getY(0) - event.getY(1)
            sqrt((x * x + y * y).toDouble()).toFloat()
        } else {
            0f
        }
    }

    /**
     * 计算当前触屏的两根手指形成的夹角
     * @param event 触屏事件
     * @return 夹角的度数
     */
    private fun pointAngle(event: MotionEvent): Double {
        // Returns 0.0 for any pointer count other than exactly two.
        return if (event.pointerCount == 2) {
            calAngle(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
        } else 0.0
    }

    /**
     * 计算两点之间形成的夹角
     * @param cx 第一个点X坐标
     * @param cy 第一个点Y坐标
     * @param x 第二个点X坐标
     * @param y 第二个点Y坐标
     * @return 夹角的度数
     */
    private fun calAngle(cx: Float, cy: Float, x: Float, y: Float): Double {
        // Angle from straight up (view y points down) to the line from the first finger to the
        // second, in −180 to 180 degrees. With the first finger at (0,0), a second at (0,−10)
        // gives 0, (10,0) gives 90 and (−10,0) gives −90.
        val cos = getCosBy2Pt(x, y, cx, cy)
        val angle = acos(cos) * 180 / Math.PI
        // acos only yields 0 to 180, so the side the second point is on picks the sign.
        return if (x < cx) -angle
        // 第二个点在第一个点左边时为负值
        else angle
    }

    /**
     * 获取两点之间形成直线和竖直向上方向的Cos值
     * @param x 第二个点X坐标
     * @param y 第二个点Y坐标
     * @param cx 第一个点X坐标
     * @param cy 第一个点Y坐标
     * @return Cos值
     */
    private fun getCosBy2Pt(x: Float, y: Float, cx: Float, cy: Float): Double {
        // (0,−1) is straight up in view coordinates, where y grows downward.
        return calCos(arrayOf(x - cx, y - cy), arrayOf(0, -1))
    }

    private fun calCos(a: Array<Float>, b: Array<Int>): Double {
        // Dot product over the product of the lengths. b has length 1, so this equals a's y
        // component negated, divided by a's length.
        return (a[0] * b[0] + a[1] * b[1]).toDouble() /
                (sqrt((a[0] * a[0] + a[1] * a[1]).toDouble()).toFloat() *
                        sqrt((b[0] * b[0] + b[1] * b[1]).toDouble()))
    }

    /**
     * 更新偏移量
     */
    private fun offset(eleOffset: AVUElementOffset, x: Float, y: Float): AVUElementOffset {
        LogUtils.e("init:${System.currentTimeMillis()}")
        // Pixel deltas become element units by dividing by surfaceScale and glUnitPixel; y is
        // negated because element y points up. With surfaceScale 2 and glUnitPixel 50, x 100 px
        // adds 1 unit, and y 100 px subtracts 1.
        val surfaceScale = avuProject?.coreRender?.glSurface?.surfaceScale ?: 1f
        val unitPixel = avuProject?.coreRender?.glUnitPixel ?: 0f
        // The passed offset object is changed and returned.
        eleOffset.apply {
            offsetX = x / surfaceScale / unitPixel + offsetX
            offsetY = -y / surfaceScale / unitPixel + offsetY
        }
        return eleOffset
    }

    /**
     * 恢复偏移量
     */
    private fun recoveryOffset(offsetX: Float, offsetY: Float): PointF {
        val surfaceScale = avuProject?.coreRender?.glSurface?.surfaceScale ?: 1f
        val unitPixel = avuProject?.coreRender?.glUnitPixel ?: 0f
        // Inverse of offset, without the y flip: 1 unit at surfaceScale 2 and glUnitPixel 50 gives
        // 100 px. Callers flip y themselves.
        return PointF(offsetX * surfaceScale * unitPixel, offsetY * surfaceScale * unitPixel)
    }

    /**
     * 计算中心点
     */
    private fun calCenterPoint(eleBound: AVUEleBound): PointF {
        // Midpoint of the bound's corners: (0,0) and (200,100) give (100,50).
        val midX = (eleBound.leftTopPoint.x + eleBound.rightBottomPoint.x) / 2
        val midY = (eleBound.leftTopPoint.y + eleBound.rightBottomPoint.y) / 2
        return PointF(midX, midY)
    }

    /**
     * 查找当前组中触摸位置附近的点，返回其下标，没有则返回-1
     */
    private fun findPoint(event: MotionEvent): Int {
        var points = viewGroupPoints.getOrNull(curGroupNum) ?: arrayListOf()
        val len = points.size
        val sb: StringBuilder = StringBuilder()
        for (i in 0 until len) {
            val point = points[i]
            sb.append("(${point.x},${point.y})")
            // A hit is a square around the point with half-side touchSlop plus the point diameter.
            // The first point that hits wins, so overlapping points favour the lower index.
            if (abs(point.x - event.x) <= touchSlop + editPointWidth && abs(point.y - event.y) <= touchSlop + editPointWidth) {
                return i
            }
        }
        return -1
    }

    /**
     * 绘制点
     * @param points 画布中的点
     * @param canvas 画布
     * @param groupNum 组编号
     * @param isGroupSelected 组是否被选中
     * @param isPlaying 是否正在播放
     */
    private fun drawPoints(
        points: ArrayList<PointF>,
        canvas: Canvas,
        groupNum: Int = -1,
        isGroupSelected: Boolean = false,
        isPlaying: Boolean = false,
    ) {
        // The hint is centred horizontally with its baseline 200 px from the top. drawPoints runs
        // once per group, so the hint is drawn again for each group.
        if (drawTips) {
            //绘制提示语
            val textMeasureWidth = tipsTextPaint.measureText(tips)
            canvas.drawText(tips, width / 2 - textMeasureWidth / 2, 200f, tipsTextPaint)
        }
        points.forEachIndexed { index, point ->
            val scaleIndex = if (selectScale && index == curDownPointIndex) 2 else 1
            //边界
            if (selectScale && index == curDownPointIndex) {
                // The enlarged style applies only while selectScale is set and this is the
                // selected point. Every other point resets stroke width and text size, since the
                // paints are shared.
                editPointPaint.strokeWidth = getDp(2)
                pointTextPaint.textSize = pointTextSize * 2
            } else {
                editPointPaint.strokeWidth = getDp(1)
                pointTextPaint.textSize = pointTextSize
            }
            //设置画笔颜色
            if (isPlaying) {
                // In the selected group, group 0 is all red, and other groups mark their first
                // point red and the rest blue. Unselected groups are translucent blue.
                if (isGroupSelected) {
                    //第0组的点全部为红色，其他组只有第一个点是红色
                    if (groupNum == 0) {
                        editPointPaint.color = Color.RED
                    } else if (index == 0) {
                        editPointPaint.color = Color.RED
                    } else {
                        editPointPaint.color = Color.parseColor("#499BFF")//选择了组
                    }
                } else {
                    editPointPaint.color = Color.parseColor("#19499BFF") //播放时，未选择组
                }
            } else {
                if (isGroupSelected) {
                    //第0组的点全部为红色，其他组只有第一个点是红色
                    if (groupNum == 0) {
                        editPointPaint.color = Color.RED
                    } else if (index == 0) {
                        editPointPaint.color = Color.RED
                    } else {
                        editPointPaint.color = Color.parseColor("#499BFF")//选择了组
                    }
                } else {
                    editPointPaint.color = Color.parseColor("#19499BFF") //未选择组
                }
            }
            // Each point is a filled disc, then a stroke ring of the same radius: white for the
            // selected group and faint white otherwise.
            editPointPaint.style = Paint.Style.FILL
            //绘制point的圈
            canvas.drawCircle(point.x, point.y, editPointWidth / 2 * scaleIndex, editPointPaint)
            //绘制外圈
            editPointPaint.style = Paint.Style.STROKE
            if (isGroupSelected) {
                editPointPaint.color = Color.WHITE
            } else {
                editPointPaint.color = Color.parseColor("#33FFFFFF")
            }
            canvas.drawCircle(point.x, point.y, editPointWidth / 2 * scaleIndex, editPointPaint)
            //绘制点的数字
           if(!isPlaying&&isGroupSelected){
               // Index labels show only for the selected group when not playing. The offsets
               // roughly centre the text: with pointTextSize 30, a one-digit label shifts 7.5 px
               // left, a two-digit one 15 px, and both shift 10 px down, doubled for an enlarged
               // point.
               val pointNumWidth =
                   pointTextSize / (if (index < 10) 4 else 2) * scaleIndex
               val pointNumHeight = pointTextSize / 3 * scaleIndex
               canvas.drawText("$index", point.x - pointNumWidth, point.y + pointNumHeight, pointTextPaint)
           }
        }
    }

    private fun printPoints(points: ArrayList<PointF>, logHead: String) {}

    /**
     * 组操作监听,onSelected 的 position == -1 标识没有点被选中
     */
    interface OnPointSelectListener {

        fun canBackRedo(canBack: Boolean, canRedo: Boolean)

        /**
         * Receives every assignment of curDownPointIndex, with −1 meaning no point is selected.
         */
        fun onSelected(position: Int)

        /**
         * Called with the group's index when redo deletes a group or back undoes a group's
         * creation.
         */
        fun onGroupDelete(groupIndex: Int)

        /**
         * Called with the group's index when redo recreates a group or back restores a deleted
         * one.
         */
        fun onGroupCreate(groupIndex: Int)

    }
}
