package com.brareto.engine.avu.effect.super_distortion

import android.graphics.PointF
import com.brareto.engine.avu.draft.bean.EffectPointSwing
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.avuCoreRender
import com.brareto.engine.avu.effect.doOnParamGenerated
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffectRender
import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.engine.ParamType
import com.brareto.engine.avu.ext.copyPoints
import com.brareto.engine.avu.ext.expansion
import com.brareto.engine.avu.ext.transformPointsToString
import kotlin.math.abs

/**
 * Expects the list sorted by curTimeMs. Returns the keyframes on either side of curTimeMs, where
 * null stands for time 0 before or maxTimeMs after.
 */
fun List<PointSwingEffectKeyFrame>.findByTime(
    curTimeMs: Long,
    maxTimeMs: Long
): Pair<PointSwingEffectKeyFrame?, PointSwingEffectKeyFrame?> {
    return when (curTimeMs) {
        0L -> {
            null to firstOrNull()
        }

        maxTimeMs -> {
            lastOrNull() to null
        }

        else -> {
            // In the second half the search starts from the end; the result is the same, only
            // reached in fewer steps.
            if (curTimeMs > maxTimeMs / 2) {
                for (i in size downTo 0) {
                    val lowLevel = getOrNull(i - 1)
                    val highLevel = getOrNull(i)
                    val lowTimeMs = lowLevel?.curTimeMs ?: 0L
                    val highTimeMs = highLevel?.curTimeMs ?: maxTimeMs
                    // Each gap is (low, high]. With keyframes at 100 and 300, time 300 gives (100,
                    // 300) and time 100 gives (null, 100).
                    if (lowTimeMs + 1 <= curTimeMs && curTimeMs <= highTimeMs) {
                        return lowLevel to highLevel
                    }
                }
                null to null
            } else {
                for (i in 0..size) {
                    val lowLevel = getOrNull(i - 1)
                    val highLevel = getOrNull(i)
                    val lowTimeMs = lowLevel?.curTimeMs ?: 0L
                    val highTimeMs = highLevel?.curTimeMs ?: maxTimeMs
                    if (lowTimeMs + 1 <= curTimeMs && curTimeMs <= highTimeMs) {
                        return lowLevel to highLevel
                    }
                }
                null to null
            }
        }
    }
}

/**
 * Point swing (节点摇摆): groups of points placed on the picture, as shares of the element size.
 * Group 0 holds the picture still; every later group swings as a chain from its first point
 * (PointSwingRender). The native effect reads the initial points from "initgridlist" and the
 * moved ones from "resultgridlist".
 */
class PointSwingEffect : DynamicParameterEffect(EffectType.POINT_SWING.id) {

    private val render: PointSwingRender by lazy { PointSwingRender(this) }

    override fun createEffectRender(): DynamicParameterEffectRender = render

    private var initGridPointParam: AVUEffectParam? = null
    private var resultGridPointParam: AVUEffectParam? = null

    /** 网格拓展、网格密度、调试显示 ("1" on) as the native effect describes them */
    var extendlevel: AVUEffectParam? = null
    var densitylevel: AVUEffectParam? = null
    var isDebug: AVUEffectParam? = null

    var swingDistanceParams = AVUEffectParam(
        name = "swingDistance", nameAlias = "摇摆幅度\n(顺时针)", nameAliasEn = "swing distance",
        value = "10", defaultValue = "10", minValue = 1f, maxValue = 100f, step = 1f,
        type = ParamType.WheelLineType
    )
    var reverseSwingDistanceParams = AVUEffectParam(
        name = "reverseSwingDistance", nameAlias = "摇摆幅度\n(逆时针)", nameAliasEn = "reverse swing distance",
        value = "10", defaultValue = "10", minValue = 1f, maxValue = 100f, step = 1f,
        type = ParamType.WheelLineType
    )
    var speedParam = AVUEffectParam(
        name = "speed", nameAlias = "摇摆速度", nameAliasEn = "speed",
        value = "10", defaultValue = "10", minValue = 1f, maxValue = 100f, step = 1f,
        type = ParamType.WheelLineType
    )
    var initPeriodParam = AVUEffectParam(
        name = "initPeriod", nameAlias = "初始相位", nameAliasEn = "initial phase",
        value = "0", defaultValue = "0", minValue = 0f, maxValue = 1f, step = 0.01f,
        type = ParamType.WheelLineType
    )
    var pointDelayParam = AVUEffectParam(
        name = "pointDelay", nameAlias = "摇摆传递延迟", nameAliasEn = "point delay",
        value = "0.2", defaultValue = "0.2", minValue = 0.01f, maxValue = 1f, step = 0.01f,
        type = ParamType.WheelLineType
    )

    /** One full swing at speed 1 */
    val cycletimeMs = 2000L

    /** Unparsable values fall back as the distortion effect's do: 4 for distances, 0 else. */
    val swingDistance: Int get() = swingDistanceParams.value.toFloatOrNull()?.toInt() ?: 4
    val reverseSwingDistance: Int get() = reverseSwingDistanceParams.value.toFloatOrNull()?.toInt() ?: 4

    /** Speed factor: the default 10 gives 1.0. */
    val speed: Float get() = (speedParam.value.toFloatOrNull() ?: 0f) / 10
    val initPeriod: Float get() = initPeriodParam.value.toFloatOrNull() ?: 0f
    val pointDelay: Float get() = pointDelayParam.value.toFloatOrNull() ?: 0f

    var isNewCreate = false

    /** Delay of each group, kept for the draft */
    var groupDelay: ArrayList<Float> = arrayListOf()

    /** Keyframes of the moved points; while there are none, the swing is generated each frame. */
    val keyFrames = arrayListOf<PointSwingEffectKeyFrame>()

    /** The groups as placed: [group][point] */
    var drawGroupInitPoints: ArrayList<ArrayList<PointF>> = arrayListOf()
        private set

    val groupCount get() = drawGroupInitPoints.size

    var realInitPoints: ArrayList<ArrayList<PointF>> = arrayListOf()
        set(value) {
            field = value
            initGridPointParam?.value = value.expansion().transformPointsToString()
        }

    var drawRealEditGroupPoints: ArrayList<ArrayList<PointF>>? = null
        set(value) {
            field = value
            resultGridPointParam?.value = value?.expansion()?.transformPointsToString() ?: ""
        }

    init {
        doOnParamGenerated { params ->
            params.forEach {
                when (it.name) {
                    "initgridlist" -> initGridPointParam = it
                    "resultgridlist" -> resultGridPointParam = it
                    "extendlevel" -> extendlevel = it
                    "densitylevel" -> densitylevel = it
                    "isdebug" -> isDebug = it
                }
            }
            // Points set before the params existed are written now.
            realInitPoints = realInitPoints
            drawRealEditGroupPoints = drawRealEditGroupPoints
        }
    }

    override var params: ArrayList<AVUEffectParam>?
        get() = super.params
        set(value) {
            // The swing settings live in the list too, so drafts keep them; a saved entry is
            // adopted, a missing one appended.
            value?.apply {
                swingDistanceParams = adopt(swingDistanceParams)
                reverseSwingDistanceParams = adopt(reverseSwingDistanceParams)
                speedParam = adopt(speedParam)
                initPeriodParam = adopt(initPeriodParam)
                pointDelayParam = adopt(pointDelayParam)
            }
            super.params = value
        }

    private fun ArrayList<AVUEffectParam>.adopt(param: AVUEffectParam): AVUEffectParam =
        find { it.name == param.name } ?: param.also { add(it) }

    /**
     * Whether [point] (shares of the element size) lies within 3 % of a placed point.
     */
    fun checkNear(point: PointF): Boolean {
        return drawGroupInitPoints.any { group ->
            group.any { abs(it.x - point.x) < NEAR && abs(it.y - point.y) < NEAR }
        }
    }

    /**
     * New groups from the edit view; the moved points start where they were placed.
     */
    fun updateGroupInitPoints(groups: ArrayList<ArrayList<PointF>>) {
        drawGroupInitPoints = groups.copyPoints()
        realInitPoints = groups.copyPoints()
        drawRealEditGroupPoints = groups.copyPoints()
        avuCoreRender?.requestRender()
    }

    fun setDraftConfig(config: EffectPointSwing) {
        swingDistanceParams.value = config.swingDistance.toString()
        reverseSwingDistanceParams.value = config.reverseSwingDistance.toString()
        speedParam.value = (config.speed * 10).toString()
        initPeriodParam.value = config.initPeriod.toString()
        groupDelay = ArrayList(config.groupDelay)
        updateGroupInitPoints(config.initPoints)
    }

    override fun copy(reCreateUUID: Boolean, elementData: AVUElementData): PointSwingEffect {
        return PointSwingEffect().also {
            super.copyTo(it, reCreateUUID, elementData)
            it.groupDelay = ArrayList(groupDelay)
            it.updateGroupInitPoints(drawGroupInitPoints)
        }
    }

    companion object {
        private const val NEAR = 0.03f
    }
}
