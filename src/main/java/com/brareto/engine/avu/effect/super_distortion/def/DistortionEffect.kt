/*
 * Keeps the control-point grids of a distortion effect and its key frames, and stores both as
 * string-valued effect parameters. drawInitPoints and realInitPoints hold the undistorted layout,
 * and drawRealEditPoints holds the edited result. Assigning realInitPoints or drawRealEditPoints
 * also rewrites the matching parameter string. Without key frames, an edit replaces
 * drawRealEditPoints directly. With key frames, it goes into a DistortionKeyFrame that wraps a key
 * frame of the result parameter, and the frames are kept sorted by time. Changing a node count
 * resets every grid to defaults and rewinds playback.
 */
package com.brareto.engine.avu.effect.super_distortion.def

import android.graphics.PointF
import androidx.lifecycle.lifecycleScope
import com.brareto.engine.avu.draft.bean.EffectDistortion
import com.brareto.engine.avu.effect.AVUEffect
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.avuCoreRender
import com.brareto.engine.avu.effect.avuProject
import com.brareto.engine.avu.effect.doOnParamGenerated
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffectRender
import com.brareto.engine.avu.effect.getRealValueByKeyFrame
import com.brareto.engine.avu.effect.waitEffectCreated
import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.pic.AVUPicElement
import com.brareto.engine.avu.engine.ParamType
import com.brareto.engine.avu.ext.copyPoints
import com.brareto.engine.avu.ext.expansion
import com.brareto.engine.avu.ext.transformPointsToString
import com.brareto.engine.avu.keyframe.AVULinearInterpolator
import com.brareto.engine.avu.keyframe.AVUProcessorData
import com.brareto.utils_standard.util.LogUtils
import kotlinx.coroutines.launch

/**
 * Splits a flat row-major list into rows lists of cols new points. For example, 6 points with rows
 * 2 and cols 3 put indexes 3..5 in the second row. Any size other than rows * cols yields an empty
 * result.
 */
fun ArrayList<PointF>.foldArrayList(rows: Int, cols: Int): ArrayList<ArrayList<PointF>> {
    val result = ArrayList<ArrayList<PointF>>()
    if (rows * cols != size) return result

    for (i in 0 until rows) {
        val row = ArrayList<PointF>()
        for (y in 0 until cols) {
            row.add(PointF().apply {
                x = get(i * cols + y).x
                this.y = get(i * cols + y).y
            })
        }
        result.add(row)
    }
    return result
}

/**
 * Finds the key frames around curTimeMs in a list sorted by ascending timeMs. Each gap is
 * (prevTime, nextTime], using 0 before the first frame and maxTimeMs after the last. With frames
 * at 1000 and 3000, time 500 gives (null, 1000), time 2000 gives (1000, 3000) and exactly 3000
 * also gives (1000, 3000). An empty list gives (null, null).
 */
inline fun List<DistortionKeyFrame>.findByTime(
    curTimeMs: Long,
    maxTimeMs: Long
): Pair<DistortionKeyFrame?, DistortionKeyFrame?> {
    if (curTimeMs == 0L) return null to firstOrNull()
    if (curTimeMs == maxTimeMs) return lastOrNull() to null
    var prev: DistortionKeyFrame? = null
    var next: DistortionKeyFrame? = null
    // Scans from the end nearer to curTimeMs. Both directions find the same gap, because the gaps
    // do not overlap.
    if (curTimeMs > maxTimeMs / 2) {
        for (index in size downTo 0) {
            val tmpPrev = getOrNull(index - 1)
            val tmpNext = getOrNull(index)
            val prevTimeMs = tmpPrev?.timeMs ?: 0L
            val nextTimeMs = tmpNext?.timeMs ?: maxTimeMs
            if (curTimeMs in prevTimeMs + 1..nextTimeMs) {
                prev = tmpPrev
                next = tmpNext
                break
            }
        }
    } else {
        for (index in 0..size) {
            val tmpPrev = getOrNull(index - 1)
            val tmpNext = getOrNull(index)
            val prevTimeMs = tmpPrev?.timeMs ?: 0L
            val nextTimeMs = tmpNext?.timeMs ?: maxTimeMs
            if (curTimeMs in prevTimeMs + 1..nextTimeMs) {
                prev = tmpPrev
                next = tmpNext
                break
            }
        }
    }

    return prev to next
}

class DistortionEffect(
    val mEffectType: EffectType = EffectType.DISTORTION
) : DynamicParameterEffect(mEffectType.id) {

    /**
     * Parameter handles are bound by name in init and again in copy. They stay null until the
     * parameter list has been generated.
     */
    private var rowsParam: AVUEffectParam? = null
    private var colsParam: AVUEffectParam? = null
    internal var xGridParam: AVUEffectParam? = null
    internal var yGridParam: AVUEffectParam? = null
    internal var gridPointsParam: AVUEffectParam? = null

    //当前编辑的路径点（在缩放下）
    internal var realInitPoints: ArrayList<ArrayList<PointF>> = ArrayList()
        set(value) {
            // Also mirrors the grid into initgridlist as a string, and into the row and column
            // counts. The column count comes from the first row and is 0 for an empty grid.
            field = value
            initGridPointParam?.value = value.expansion().transformPointsToString()
            rowsParam?.value = value.size.toString()
            colsParam?.value = (value.getOrNull(0)?.size ?: 0).toString()
        }

    //完全初始化的路径点（绘制和render里使用，一般只在NodeCount发生变化时刷新）
    var drawInitPoints: ArrayList<ArrayList<PointF>> = ArrayList()
    /**
     * Every assignment also rewrites resultgridlist, using an empty string for null.
     */
    var drawRealEditPoints: ArrayList<ArrayList<PointF>>? = null
        internal set(value) {
            field = value
            resultGridPointParam?.value = value?.expansion()?.transformPointsToString() ?: ""
        }

    //参数保存路径点的 init param
    internal var initGridPointParam: AVUEffectParam? = null

    //参数保存路径点的 result param
    internal var resultGridPointParam: AVUEffectParam? = null

    //固定帧专用参数保存路径点的 result param
    internal var fixGridPointParam: AVUEffectParam? = null

    //标识需要重新渲染点位
    var isNewCreate = false


    //标识是否需要在NodeCount变化时刷新渲染
    private var keepNoRender = false

    /**
     * A single render instance for the effect's lifetime. createEffectRender returns it every
     * time, and resetPointsByParamChanged uses it to build default grids.
     */
    private val render: DistortionRender by lazy {
        DistortionRender(this)
    }

    /**
     * Changing a count normally discards all grids and rewinds playback. While keepNoRender is
     * set, it only requests a render, which lets setLocalPoints keep the points it has loaded.
     */
    var nodeCountX: Int = 4
        set(value) {
            field = value
            if (keepNoRender) {
                avuCoreRender?.requestRender()
            } else {
                resetPointsByParamChanged()
            }
        }

    var nodeCountY: Int = 4
        set(value) {
            field = value
            if (keepNoRender) {
                avuCoreRender?.requestRender()
            } else {
                resetPointsByParamChanged()
            }
        }

    /**
     * Both amplitude parameters carry the name swingDistance, so name lookups in copy and in the
     * params setter resolve only to swingDistanceParams.
     */
    var swingDistanceParams: AVUEffectParam =
        AVUEffectParam(
            "swingDistance", "摇摆幅度\n(顺时针)", "swing distance", "10",
            defaultValue = "10", minValue = 1f, maxValue = 100f, stepValue = 1f,
            paramType = ParamType.WheelLineType, enableKeyFrame = false
        )
    var reverseSwingDistanceParams: AVUEffectParam =
        AVUEffectParam(
            "swingDistance", "摇摆幅度\n(逆时针)", "swing distance", "10",
            defaultValue = "10", minValue = 1f, maxValue = 100f, stepValue = 1f,
            paramType = ParamType.WheelLineType, enableKeyFrame = false
        )
    var pointDelayParam: AVUEffectParam =
        AVUEffectParam(
            "pointDelay", "摇摆传递延迟", "point Delay", "0.2",
            defaultValue = "0.2", minValue = 0.01f, maxValue = 1f, stepValue = 0.01f,
            paramType = ParamType.WheelLineType, enableKeyFrame = false
        )
    /**
     * Stored as 1–100 and divided by 10 in getSpeed, so the default 10 means a factor of 1.
     */
    var speedParam: AVUEffectParam =
        AVUEffectParam(
            "speed", "摇摆速度", "speed", "10",
            defaultValue = "10", minValue = 1f, maxValue = 100f, stepValue = 1f,
            paramType = ParamType.WheelLineType, enableKeyFrame = false
        )

    override fun copy(reCreateUUID: Boolean, elementData: AVUElementData): AVUEffect<DynamicParameterEffectRender> {
        val copyEffect = DistortionEffect(mEffectType)
        copyEffect.effectType = mEffectType.id
        copyEffect.effectLabel = mEffectType.label

        super.copyTo(copyEffect, reCreateUUID, elementData)

        // Handles are re-bound from the copy's own list before its grids are assigned, because the
        // grid setters write into these params.
        copyEffect.rowsParam = copyEffect.params?.find { it.name == "row" }
        copyEffect.colsParam = copyEffect.params?.find { it.name == "col" }
        copyEffect.xGridParam = copyEffect.params?.find { it.name == "xgrid" }
        copyEffect.yGridParam = copyEffect.params?.find { it.name == "ygrid" }
        copyEffect.gridPointsParam = copyEffect.params?.find { it.name == "gridPoints" }
        copyEffect.initGridPointParam = copyEffect.params?.find { it.name == "initgridlist" }
        copyEffect.resultGridPointParam = copyEffect.params?.find { it.name == "resultgridlist" }
        copyEffect.fixGridPointParam = copyEffect.params?.find { it.name == "fixposgridlist" }

        copyEffect.params?.find { it.name == "swingDistance" }
            ?.let { copyEffect.swingDistanceParams = it }

        // The params setter never adds reverseSwingDistanceParams to the list, so its value is
        // carried over directly.
        copyEffect.reverseSwingDistanceParams.value = reverseSwingDistanceParams.value
        copyEffect.params?.find { it.name == "pointDelay" }
            ?.let { copyEffect.pointDelayParam = it }
        copyEffect.params?.find { it.name == "speed" }
            ?.let { copyEffect.speedParam = it }

        // Deep copies made of new PointF objects, so editing the copy leaves this effect's grids
        // untouched. A null drawRealEditPoints becomes an empty grid.
        copyEffect.drawInitPoints =
            ArrayList(drawInitPoints.map { list -> ArrayList(list.map { PointF(it.x, it.y) }) })
        copyEffect.drawRealEditPoints =
            ArrayList(drawRealEditPoints?.map { list -> ArrayList(list.map { PointF(it.x, it.y) }) }
                ?: emptyList())

        copyEffect.realInitPoints =
            ArrayList(realInitPoints.map { list -> ArrayList(list.map { PointF(it.x, it.y) }) })

        return copyEffect
    }

    override fun createEffectRender(): DynamicParameterEffectRender {
        return render
    }


    private fun getPicSourcePath(): String {
        var sourcePath = ""
        val subElements = (elementData?.elementParent as AVUGroupElement?)?.subElements
        if (subElements != null) {
            for (it in subElements) {
                if (it is AVUPicElement) {
                    sourcePath = it.elementData.sourcePath
                    break
                }
            }
        }
        return sourcePath
    }


    /**
     * The row count is the outer list size. The column count is taken from the first row only and
     * is 0 for an empty grid.
     */
    fun getDrawInitPointsRows(): Int {
        return drawInitPoints.size
    }

    fun getDrawInitPointsCols(): Int {
        return drawInitPoints.getOrNull(0)?.size ?: 0
    }

    fun getRealInitPointsRows(): Int {
        return realInitPoints.size
    }

    fun getRealInitPointsCols(): Int {
        return realInitPoints.getOrNull(0)?.size ?: 0
    }

    override var params: ArrayList<AVUEffectParam>?
        get() = super.params
        set(value) {
            // Makes sure the incoming list holds a swingDistance and a speed parameter. Missing
            // ones are filled with this effect's defaults; existing ones are adopted, so later
            // reads see the loaded value. The passed list itself is modified.
            if (value != null) {
                val sParam = value.firstOrNull { it.name == swingDistanceParams.name }
                if (sParam == null) {
                    value.add(swingDistanceParams)
                } else {
                    swingDistanceParams = sParam
                }

                val spParam = value.firstOrNull { it.name == speedParam.name }
                if (spParam == null) {
                    value.add(speedParam)
                } else {
                    speedParam = spParam
                }
            }
            super.params = value
        }

    //顺时针摇摆距离
    internal fun getSwingDistance(): Int {
        // Unparsable text falls back to 4, and decimals are truncated, so "12.7" gives 12.
        return swingDistanceParams.value.toFloatOrNull()?.toInt() ?: 4
    }

    //逆时针摇摆距离
    internal fun getReverseSwingDistance(): Int {
        return reverseSwingDistanceParams.value.toFloatOrNull()?.toInt() ?: 4
    }

    internal fun getPointDelay(): Float {
        // Unparsable text gives 0.
        return pointDelayParam.value.toFloatOrNull() ?: 0f
    }

    //摇摆的速度系数
    internal fun getSpeed(): Float {
        // For example, 25 gives 2.5. Unparsable text gives 0.
        return (speedParam.value.toFloatOrNull() ?: 0f) / 10
    }


    /**
     * 打开编辑时先set初始点，左右的初装点都一样(提前复制好)
     */
    fun updateInitPoints(points: ArrayList<ArrayList<PointF>>) {
        // Three separate copies, so a later edit to one grid does not show up in the others.
        drawInitPoints = points.copyPoints()
        realInitPoints = points.copyPoints()
        drawRealEditPoints = points.copyPoints()
        avuCoreRender?.requestRender()
    }

    /**
     * 拖动后更新结果路径点
     * 没有关键帧时直接更新结果路径点；
     * 有关键帧时，当前时间已有关键帧则更新并保存，没有则新建关键帧并回调
     */
    fun updateResultPoints(points: ArrayList<ArrayList<PointF>>, reset: Boolean = false, call: () -> Unit) {
        if (keyFrames.isEmpty()) {
            drawRealEditPoints = points.copyPoints()
            avuCoreRender?.requestRender()
        } else {
            val exitKeyFrame: DistortionKeyFrame? = findCurTimeKeyFrame()
            // A new frame does not take the passed points. With reset it holds drawInitPoints,
            // otherwise the current drawRealEditPoints. The listener then receives the current
            // time, and call runs.
            if (exitKeyFrame == null) {
                if (reset) {
                    createKeyFrame(drawInitPoints).saveChanges()
                } else {
                    createKeyFrame(null).saveChanges()
                }

                keyFrameListener?.invoke(avuProject?.timeController?.curTimeMs ?: 0L)
                call.invoke()
            } else {
                // An existing frame within the 200 ms window gets the flattened new points and is
                // saved back to its parameter.
                exitKeyFrame.pointList.clear()
                exitKeyFrame.pointList.addAll(points.copyPoints().expansion())
                exitKeyFrame.saveChanges()
            }
        }
    }

    /**
     * 设置编辑好的路径点
     */
    private fun setLocalPoints(
        initPoints: List<List<PointF>>,
        resultPoint: List<List<PointF>>
    ) {
        drawInitPoints = initPoints.copyPoints()
        realInitPoints = initPoints.copyPoints()

        // keepNoRender makes the count setters only request a render. Without it they would
        // replace the grids just set with defaults and rewind playback.
        keepNoRender = true
        nodeCountX = realInitPoints.getOrNull(0)?.size ?: 0
        nodeCountY = realInitPoints.size
        keepNoRender = false

        drawRealEditPoints = resultPoint.copyPoints()
        avuCoreRender?.requestRender()
    }

    /**
     * 设置起始路径点
     */
    fun setDraftConfig(config: EffectDistortion) {
        setLocalPoints(config.initPoints, config.resultPoints)
    }


    /**
     * rowCount或colCount更新会导致point刷新(初装点位更新 + 重新render)
     */
    fun resetPointsByParamChanged() {
        // Rewinds to 0 and stops playback before generating default grids from the render. The
        // three grids then become separate copies.
        isNewCreate = true
        avuProject?.timeController?.apply {
            seekTo(0)
            stop()
        }
        drawInitPoints = render.generateDefaultInitByParams()
        realInitPoints = drawInitPoints.copyPoints()
        drawRealEditPoints = realInitPoints.copyPoints()
        avuCoreRender?.requestRender()
    }

    /**
     * 清空关键帧后，更新点位
     */
    private fun resetPointsAfterClearKeyFrame() {
        // The result grid falls back to a copy of the undistorted grid.
        drawRealEditPoints = realInitPoints.copyPoints()
        avuCoreRender?.requestRender()
    }

    /**
     * 按时间从关键帧取值并解析出结果路径点
     */
    fun getResultGridListByTime(timeMs: Long): ArrayList<PointF> {
        // The key-frame-interpolated string is parsed as x,y pairs joined by ':'. Entries without
        // exactly two parts are skipped, and the returned list is flat, not a grid. 15000 ms is
        // the end time when no time controller exists.
        val resultGridListString =
            resultGridPointParam?.getRealValueByKeyFrame(timeMs, avuProject?.timeController?.maxTimeMs ?: 15000L)
        LogUtils.w("----${resultGridPointParam?.keyFrames?.size}     $resultGridListString")
        return ArrayList<PointF>().apply {
            resultGridListString?.split(":")?.forEach { pointString ->
                val s = pointString.split(",")
                if (s.size == 2) add(PointF(s[0].toFloat(), s[1].toFloat()))
            }
        }
    }

    /********************************************* KEY FRAME START **********************************************/
    private var keyFrameListener: ((Long) -> Unit)? = null

    /**
     * Re-sorted by timeMs after each add, and findByTime relies on that order.
     */
    private val _keyFrameList = arrayListOf<DistortionKeyFrame>()

    // 对外只公开只读视图
    val keyFrames: List<DistortionKeyFrame> get() = _keyFrameList

    internal fun readKeyFrame() {
        // Runs once: a non-empty list means the frames are already loaded.
        if (keyFrames.isNotEmpty()) return
        resultGridPointParam?.keyFrames?.forEach {
            LogUtils.w("readKeyFrame:${it.value}")
            val list = ArrayList<PointF>()
            val pointString = it.value.split(":")
            pointString.forEach {
                val s = it.split(",")
                if (s.size == 2) {
                    val pointX = s[0].toFloat()
                    val pointY = s[1].toFloat()
                    list.add(PointF(pointX, pointY))
                }
            }
            // Rows come from nodeCountY and columns from nodeCountX. If the stored point count
            // does not match, the grid is empty, and saveChanges writes an empty value over that
            // stored frame.
            val gridList = list.foldArrayList(nodeCountY, nodeCountX)
            // The wrapper finds the stored key frame by its time and reuses it. saveChanges then
            // rewrites that frame's value in the five-decimal format.
            val keyFrame = DistortionKeyFrame(
                "", it.timeMs, avuProject?.timeController?.maxTimeMs ?: 15000L, it.processorData,
                resultGridPointParam!!, gridList, { avuProject?.coreRender?.requestRender() })
            _keyFrameList.add(keyFrame)
            if (_keyFrameList.size > 1) {
                _keyFrameList.sortBy { key -> key.timeMs }
            }

            keyFrame.saveChanges()
        }
    }

    /**
     * 创建一个关键帧到数组并自动排序(先排序，再返回)
     */
    fun createKeyFrame(points: ArrayList<ArrayList<PointF>>?): DistortionKeyFrame {
        // Reuses a stored key frame at exactly the current time if one exists. When points is
        // null, the frame takes the current drawRealEditPoints.
        val keyFrameCur = DistortionKeyFrame(
            "",
            avuProject?.timeController?.curTimeMs ?: 0L,
            avuProject?.timeController?.maxTimeMs ?: 15000L,
            AVUProcessorData(ParamType.XYSelectType, AVULinearInterpolator),
            resultGridPointParam!!,
            points ?: drawRealEditPoints,
            { avuProject?.coreRender?.requestRender() })
        _keyFrameList.add(keyFrameCur)
        if (_keyFrameList.size > 1) {
            _keyFrameList.sortBy { key -> key.timeMs }
        }
        return keyFrameCur
    }

    /**
     * 从列表中删除某一个关键帧
     *
     * @param timeMs [Long] 需要操作的关键帧时间
     * @return       [DistortionKeyFrame?] 删除的关键帧
     */
    fun deleteKeyFrame(timeMs: Long): DistortionKeyFrame? {
        // Only an exact time match is deleted. Removing the last frame resets the result grid to
        // the undistorted one.
        val deleteProKeyFrameCur = _keyFrameList.find { it.timeMs == timeMs }
        deleteProKeyFrameCur?.let {
            it.remove()
            _keyFrameList.remove(it)

            if (keyFrames.isEmpty()) {
                resetPointsAfterClearKeyFrame()
            }
        }
        return deleteProKeyFrameCur
    }

    /**
     * 清理所有的关键帧
     */
    fun clearKeyFrame(): Boolean {
        // Returns whether any frame existed. The result grid is reset in both cases.
        if (_keyFrameList.isNotEmpty()) {
            _keyFrameList.forEach {
                it.remove()
            }
            _keyFrameList.clear()
            resetPointsAfterClearKeyFrame()
            return true
        }
        resetPointsAfterClearKeyFrame()
        return false
    }

    /**
     * 寻找距离当前时间最近的keyframe, 200ms内都算数
     */
    fun findCurTimeKeyFrame(): DistortionKeyFrame? {
        val timeMs = avuProject?.timeController?.curTimeMs ?: 0L
        // Both ends of the window are inclusive, so a current time of 1150 matches a frame at
        // 1000. With frames less than 400 ms apart, the earliest frame in the window wins.
        return keyFrames.firstOrNull {
            timeMs >= it.timeMs - 200 && timeMs <= it.timeMs + 200
        }
    }

    fun findBeforeAndAfterKeyFrame(): Pair<DistortionKeyFrame?, DistortionKeyFrame?> {
        // Returns a pair of nulls when a frame lies within the 200 ms window. Otherwise the search
        // runs on a copy of the list.
        if (findCurTimeKeyFrame() != null) return null to null
        return ArrayList<DistortionKeyFrame>(_keyFrameList).findByTime(
            avuProject?.timeController?.curTimeMs ?: 0L,
            avuProject?.timeController?.maxTimeMs ?: 15000L
        )
    }

    fun setKeyFrameListener(listener: (Long) -> Unit) {
        keyFrameListener = listener
    }

    /******************************************** KEY FRAME END *********************************************/

    init {
        // Binds parameter handles by name, clears imgurl and sets isPlay to 1.
        doOnParamGenerated { params ->
            params.forEach {
                when (it.name) {
                    "row" -> rowsParam = it
                    "col" -> colsParam = it
                    "xgrid" -> xGridParam = it
                    "ygrid" -> yGridParam = it
                    "gridPoints" -> gridPointsParam = it
                    "imgurl" -> {
                        it.value = ""
                    }

                    "isPlay" -> {
                        it.value = "1"
                    }

                    "initgridlist" -> {
                        initGridPointParam = it
                    }

                    "resultgridlist" -> {
                        resultGridPointParam = it
                        // Key frames load asynchronously once the effect is created, so keyFrames
                        // can be empty until then. Without a lifecycle owner, they are not loaded
                        // here.
                        avuProject?.lifecycleOwner?.lifecycleScope?.launch {
                            waitEffectCreated()
                            readKeyFrame()
                        }
                    }

                    "fixposgridlist" -> {
                        fixGridPointParam = it
                    }

                    "flowrenderprocess" -> {
                    }
                }
            }
        }
    }


}
