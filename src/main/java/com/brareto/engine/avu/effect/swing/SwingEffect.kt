/*
 * Drives a swing deformation effect: seven user-tunable parameters (axis, anchor, node count,
 * forward and reverse amplitude, cycle time, initial direction) plus grids of control points that
 * are kept mirrored into string parameters. When parameters are generated, a callback pins fixed
 * values and captures the grid parameters. Every point update follows one order: store the draw
 * grid, have the shared render build edit nodes from it, convert those nodes back into real
 * points, then request a render. The real-point setters serialize each new grid into the captured
 * parameters, so the parameter list always reflects the latest points.
 */
package com.brareto.engine.avu.effect.swing

import android.graphics.PointF

import com.brareto.engine.avu.draft.bean.EffectSwing
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.doOnParamGenerated
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffectRender
import com.brareto.engine.avu.effect.getAvuCoreRender
import com.brareto.engine.avu.effect.getAvuProject
import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.AVUElementOffset
import com.brareto.engine.avu.element.AVUElementRotation
import com.brareto.engine.avu.element.AVUElementScale
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.pic.AVUPicElement
import com.brareto.engine.avu.engine.ParamType
import com.brareto.engine.avu.ext.copyPoints
import com.brareto.engine.avu.ext.expansion
import com.brareto.engine.avu.ext.transformPointsToString
import com.brareto.utils_standard.util.LogUtils

/**
 * Passes the swing type id to the parent; the render is created lazily.
 */
class SwingEffect : DynamicParameterEffect(
    EffectType.SWING.id
) {

    /**
     * One lazily created instance serves both createEffectRender and this class's point methods,
     * so the editNodes written here are the ones that render uses.
     */
    private val render: SwingEffectRender by lazy { SwingEffectRender(this) }

    override fun createEffectRender(): DynamicParameterEffectRender = render

    init {
        // Fires once the parameter list exists. It forces mode, grid-lock, custom-triangle and
        // debug values, and keeps references to the four grid parameters so the point setters can
        // write into them; unnamed params are skipped.
        this.doOnParamGenerated { params ->
            params.forEach { param ->
                param.name?.let { name ->
                    when (name) {
                        "model" -> param.value = "0"
                        "islockgrid" -> param.value = "1"
                        "customtri" -> param.value = "1"
                        "resultgridlist" -> resultGridPointParam = param
                        "isdebug" -> param.value = "0"
                        "initgridlist" -> initGridPointParam = param
                        "col" -> colsParam = param
                        "row" -> rowsParam = param
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh instance, copies base state through copyTo, then re-binds every parameter
     * reference to the copy's own list before any point grid is assigned.
     */
    override fun copy(reCreateUUID: Boolean, elementData: AVUElementData): SwingEffect {
        return SwingEffect().apply {
            this.effectType = EffectType.SWING.id
            super.copyTo(this, reCreateUUID, elementData)
            // These must be bound before the point assignments below, because those setters write
            // into resultGridPointParam, initGridPointParam, rowsParam and colsParam; with null
            // references the writes would be silently dropped.
            rowsParam = this.params?.firstOrNull { it.name == "row" }
            colsParam = this.params?.firstOrNull { it.name == "col" }
            initGridPointParam = this.params?.firstOrNull { it.name == "initgridlist" }
            resultGridPointParam = this.params?.firstOrNull { it.name == "resultgridlist" }

            // If the copied list lacks a name, the copy keeps the default parameter built in its
            // own init block.
            axisParam = this.params?.firstOrNull { it.name == "axis" } ?: axisParam
            rootDirectionParam =
                this.params?.firstOrNull { it.name == "rootDirection" } ?: rootDirectionParam
            nodeCountParam =
                this.params?.firstOrNull { it.name == "nodeCount" } ?: nodeCountParam
            amplitudeParam =
                this.params?.firstOrNull { it.name == "amplitude" } ?: amplitudeParam
            reverseAmplitudeParam =
                this.params?.firstOrNull { it.name == "reverseAmplitude" } ?: reverseAmplitudeParam
            cycleTimeParam =
                this.params?.firstOrNull { it.name == "cycleTime" } ?: cycleTimeParam
            swingInitDirectionParam =
                this.params?.firstOrNull { it.name == "swingInitDirection" } ?: swingInitDirectionParam

            // Assigning drawRealEditPoints and realInitPoints runs their setters, which
            // re-serialize the grids into the copy's own bound parameters.
            drawInitPoints = this@SwingEffect.drawInitPoints.copyPoints()
            drawRealEditPoints = this@SwingEffect.drawRealEditPoints?.copyPoints()
            realInitPoints = this@SwingEffect.realInitPoints.copyPoints()
        }
    }

    /**
     * Whenever a list is assigned, each of the seven named parameters is reconciled with it: an
     * entry with a matching name replaces the field, otherwise the current field is appended. The
     * incoming list is changed in place before the parent stores it, so the fields and the list
     * share the same objects.
     */
    override var params: ArrayList<AVUEffectParam>?
        get() = super.params
        set(value) {
            value?.apply {
                find { it.name == axisParam.name }
                    ?.also { axisParam = it }
                    ?: run { add(axisParam) }

                find { it.name == rootDirectionParam.name }
                    ?.also { rootDirectionParam = it }
                    ?: run { add(rootDirectionParam) }

                find { it.name == nodeCountParam.name }
                    ?.also { nodeCountParam = it }
                    ?: run { add(nodeCountParam) }

                find { it.name == amplitudeParam.name }
                    ?.also { amplitudeParam = it }
                    ?: run { add(amplitudeParam) }

                find { it.name == reverseAmplitudeParam.name }
                    ?.also { reverseAmplitudeParam = it }
                    ?: run { add(reverseAmplitudeParam) }

                find { it.name == cycleTimeParam.name }
                    ?.also { cycleTimeParam = it }
                    ?: run { add(cycleTimeParam) }

                find { it.name == swingInitDirectionParam.name }
                    ?.also { swingInitDirectionParam = it }
                    ?: run { add(swingInitDirectionParam) }
            }
            // A null list skips reconciliation and is passed through unchanged.
            super.params = value
        }

    /**
     * Bound by the generation callback or by copy; stays null until then, in which case the point
     * setters write nothing.
     */
    private var colsParam: AVUEffectParam? = null
    private var rowsParam: AVUEffectParam? = null
    private var resultGridPointParam: AVUEffectParam? = null
    private var initGridPointParam: AVUEffectParam? = null

    /**
     * Assigned in the init block below; the getters further down read them.
     */
    var axisParam: AVUEffectParam
    var rootDirectionParam: AVUEffectParam
    var nodeCountParam: AVUEffectParam
    var amplitudeParam: AVUEffectParam
    var reverseAmplitudeParam: AVUEffectParam
    var cycleTimeParam: AVUEffectParam
    var swingInitDirectionParam: AVUEffectParam

    init {
        // A radio parameter whose value is an enum ordinal as text; maxValue is the last ordinal,
        // so the range covers every enum entry.
        axisParam = AVUEffectParam(
            name = "axis", nameAlias = "中心轴", nameAliasEn = "axis",
            value = SwingAxis.Z.ordinal.toString(),
            defaultValue = SwingAxis.Z.ordinal.toString(), minValue = 0f,
            maxValue = SwingAxis.values().size.toFloat() - 1, step = 1f,
            item = """{"item":"${SwingAxis.toJsonStr()}","item_en":"${SwingAxis.toJsonStrEn()}"}""",
            type = ParamType.RadioButtonType
        )

        rootDirectionParam = AVUEffectParam(
            name = "rootDirection", nameAlias = "固定点", nameAliasEn = "anchor point",
            value = RootDirection.BOTTOM.ordinal.toString(),
            defaultValue = RootDirection.BOTTOM.ordinal.toString(), minValue = 0f,
            maxValue = RootDirection.values().size.toFloat() - 1, step = 1f,
            item = """{"item":"${RootDirection.toJsonStr()}","item_en":"${RootDirection.toJsonStrEn()}"}""",
            type = ParamType.RadioButtonType
        )

        // Wheel values are stored as float text such as "3.0", which is why the getters parse with
        // toFloatOrNull.
        nodeCountParam = AVUEffectParam(
            name = "nodeCount", nameAlias = "节点", nameAliasEn = "node count",
            value = "3.0", defaultValue = "3.0", minValue = 1f,
            maxValue = 10f, step = 1f, type = ParamType.WheelLineType
        )

        amplitudeParam = AVUEffectParam(
            name = "amplitude", nameAlias = "正向幅度", nameAliasEn = "amplitude",
            value = "4.0", defaultValue = "4.0", minValue = 1f,
            maxValue = 40f, step = 1f, type = ParamType.WheelLineType
        )

        reverseAmplitudeParam = AVUEffectParam(
            name = "reverseAmplitude", nameAlias = "反向幅度", nameAliasEn = "reverse amplitude",
            value = "4.0", defaultValue = "4.0", minValue = 1f,
            maxValue = 40f, step = 1f, type = ParamType.WheelLineType
        )

        // Stored in seconds with a 0.1 step; cycleTimeMs converts to milliseconds.
        cycleTimeParam = AVUEffectParam(
            name = "cycleTime", nameAlias = "时间", nameAliasEn = "cycle time",
            value = "4.0", defaultValue = "4.0", minValue = 0.1f,
            maxValue = 20f, step = 0.1f, type = ParamType.WheelLineType
        )

        swingInitDirectionParam = AVUEffectParam(
            name = "swingDirection", nameAlias = "初始方向", nameAliasEn = "swing direction",
            value = SwingInitDirection.CW.ordinal.toString(),
            defaultValue = SwingInitDirection.CW.ordinal.toString(), minValue = 0f,
            maxValue = SwingInitDirection.values().size.toFloat() - 1, step = 1f,
            item = """{"item":"${SwingInitDirection.toJsonStr()}","item_en":"${SwingInitDirection.toJsonStrEn()}"}""",
            type = ParamType.RadioButtonType
        )
    }

    /**
     * Falls back to Z both when the text is not an integer and when the ordinal is out of range,
     * e.g. "7" or "abc" both give Z.
     */
    internal val axis get() = SwingAxis.values().getOrNull(axisParam.value.toIntOrNull() ?: SwingAxis.Z.ordinal) ?: SwingAxis.Z
    internal val rootDirection get() = RootDirection.values().getOrNull(rootDirectionParam.value.toIntOrNull() ?: RootDirection.BOTTOM.ordinal) ?: RootDirection.BOTTOM
    /**
     * The fraction is dropped: "3.7" gives 3; unparseable text gives 3.
     */
    internal val nodeCount get() = nodeCountParam.value.toFloatOrNull()?.toInt() ?: 3
    internal val amplitude get() = amplitudeParam.value.toFloatOrNull()?.toInt() ?: 4
    internal val reverseAmplitude get() = reverseAmplitudeParam.value.toFloatOrNull()?.toInt() ?: 4
    /**
     * Seconds to milliseconds: "4.0" gives 4000, "0.1" gives 100; unparseable text gives 0 rather
     * than the default.
     */
    internal val cycleTimeMs get() = ((cycleTimeParam.value.toFloatOrNull() ?: 0f) * 1000).toLong()
    internal val swingInitDirection get() = SwingInitDirection.values().getOrNull(swingInitDirectionParam.value.toIntOrNull() ?: SwingInitDirection.CW.ordinal) ?: SwingInitDirection.CW

    /**
     * Set to true by resetPointsByParamChanged; nothing here clears it.
     */
    var isNewCreate = false

    // 根据固定点方向预测真实初始点的行列数
    val predictedRealInitPointsRows get() = if (rootDirection.isHorizontal()) 3 else nodeCount * 2// rows
    val predictedRealInitPointsCols get() = if (rootDirection.isHorizontal()) nodeCount * 2 else 3// cols

    // [row, col]
    internal var drawInitPoints: ArrayList<ArrayList<PointF>> = arrayListOf()
    /**
     * Only this module can assign it; each assignment flattens the grid into resultgridlist, and
     * null writes an empty string.
     */
    var drawRealEditPoints: ArrayList<ArrayList<PointF>>? = null
        internal set(value) {
            field = value
            resultGridPointParam?.value = value?.expansion()?.transformPointsToString() ?: ""
        }

    /**
     * Each assignment writes the flattened grid plus its row and column counts; an empty grid
     * gives rows "0" and cols "0".
     */
    internal var realInitPoints: ArrayList<ArrayList<PointF>> = arrayListOf()
        set(value) {
            field = value
            initGridPointParam?.value = value.expansion().transformPointsToString()
            rowsParam?.value = value.size.toString()
            colsParam?.value = value.getOrNull(0)?.size?.toString() ?: "0"
        }
    /**
     * Column counts come from the first row only, so rows are assumed to have equal length.
     */
    val drawInitPointsRows get() = drawInitPoints.size // row
    val drawInitPointsCols get() = drawInitPoints.getOrNull(0)?.size ?: 0 // col
    val realInitPointsRows get() = realInitPoints.size // row
    val realInitPointsCols get() = realInitPoints.getOrNull(0)?.size ?: 0 // col

    /**
     * Unlike updateInitPoints, this accepts any grid size, so a draft can load a grid whose shape
     * differs from the current one.
     */
    private fun setLocalDrawInitPoints(points: List<List<PointF>>) {
        drawInitPoints = points.copyPoints()
        render.editNodes = render.generateNodesByPoints(drawInitPoints)
        realInitPoints = render.nodeToPoints(render.editNodes)
        // The edit points start as the same list object as realInitPoints.
        drawRealEditPoints = realInitPoints
        getAvuCoreRender()?.requestRender()
    }

    fun setDraftConfig(config: EffectSwing) {
        nodeCountParam.value = config.nodeCount.toString()
        amplitudeParam.value = config.amplitude.toString()
        reverseAmplitudeParam.value = config.reverseAmplitude.toString()
        // The draft stores milliseconds and the parameter seconds: 2500 becomes "2.5".
        cycleTimeParam.value = (config.cycleTimeMs / 1000f).toString()
        axisParam.value = config.axis.toString()
        rootDirectionParam.value = config.rootDirection.toString()
        swingInitDirectionParam.value = config.swingInitDirection.toString()
        // Points are loaded last so the render builds nodes with the parameter values just set.
        setLocalDrawInitPoints(config.initPoints)
    }

    /**
     * Accepts only a grid with the same row count and first-row width as the current draw grid; a
     * 6 by 3 grid replaces a 6 by 3 grid, while a 5 by 3 grid is logged and ignored. With an empty
     * current grid even an empty list is rejected, because a null first-row size never equals 0.
     */
    fun updateInitPoints(newDrawInitPoints: List<List<PointF>>) {
        if (newDrawInitPoints.size == drawInitPointsRows && newDrawInitPoints.getOrNull(0)?.size == drawInitPointsCols) {
            this.drawInitPoints = newDrawInitPoints.copyPoints()
            render.editNodes = render.generateNodesByPoints(drawInitPoints)
            realInitPoints = render.nodeToPoints(render.editNodes)
            drawRealEditPoints = realInitPoints
            getAvuCoreRender()?.requestRender()
        } else {
            LogUtils.e("设置的初始点数量不对！")
        }


    }

    /**
     * Rebuilds the grid from parameter values after a parameter edit, discarding any hand-placed
     * points.
     */
    fun resetPointsByParamChanged() {
        resetPicEleSize()
        isNewCreate = true
        this@SwingEffect.also {
            // Playback is moved to time zero and stopped before the grid is rebuilt.
            it.getAvuProject()?.timeController?.seekTo(0L)
            it.getAvuProject()?.timeController?.stop()
            // Same node round trip as setLocalDrawInitPoints, but starting from defaults the
            // render derives from the current parameters.
            drawInitPoints = render.generateDefaultInitByParams()
            render.editNodes = render.generateNodesByPoints(drawInitPoints)
            realInitPoints = render.nodeToPoints(render.editNodes)
            it.getAvuCoreRender()?.requestRender()
        }

    }

    /**
     * Delegates entirely to resetPicEleSize.
     */
    fun resetPicEleSizeAndRender() {
        resetPicEleSize()
    }
    /**
     * Resets every picture sibling in the parent group to zero offset, unit scale and zero
     * rotation; other kinds of sub-element are untouched, and nothing happens without a parent.
     */
    fun resetPicEleSize() {
        elementData?.elementParent?.let {
            val groupElement = it as AVUGroupElement
            groupElement.subElements.forEach { subElement ->
                (subElement as? AVUPicElement)?.let { picElement ->
                    val eleData = picElement.elementData
                    // New transform objects are built for each picture element, so no two elements
                    // share an instance.
                    val newOffset = AVUElementOffset().apply {
                        offsetX = 0f
                        offsetY = 0f
                        offsetZ = 0f
                    }
                    val newScale = AVUElementScale().apply {
                        scaleX = 1f
                        scaleY = 1f
                        scaleZ = 1f
                    }
                    val newRotation = AVUElementRotation().apply {
                        angleX = 0f
                        angleY = 0f
                        angleZ = 0f
                    }
                    eleData.eleOffset = newOffset
                    eleData.eleScale = newScale
                    eleData.eleRotation = newRotation
                }
            }
        }
    }
}
