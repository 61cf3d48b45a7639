/*
 * Holds a blink effect's settings as seven named AVUEffectParam objects and turns their string
 * values into typed values through read-only getters. When the params list is assigned, each
 * setting field is bound to the same-named entry, or the built-in default is appended to the list.
 * Once the params are generated, the init block keeps the three grid-list entries, and each
 * realInitPoints, realFixPoints and realEditPoints assignment writes a serialized string into the
 * matching entry. copy repeats the binding on the new instance, and setDraftConfig loads values
 * and point lists from a draft.
 */
package com.brareto.engine.avu.effect.blink

import android.graphics.PointF

import com.brareto.engine.avu.draft.bean.EffectBlink
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.doOnParamGenerated
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffectRender
import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.engine.ParamType
import com.brareto.engine.avu.ext.copyPoints
import com.brareto.engine.avu.ext.transformToString

class BlinkEffect : DynamicParameterEffect(EffectType.BLINK.id) {

    /**
     * Null until doOnParamGenerated or copy finds the entry named "initgridlist". While it is
     * null, setting realInitPoints only stores the field.
     */
    private var initGridPointParam: AVUEffectParam? = null

    private var resultGridPointParam: AVUEffectParam? = null

    private var gridFixPointParam: AVUEffectParam? = null

    /**
     * Every call returns the one render instance held in the render property.
     */
    override fun createEffectRender(): DynamicParameterEffectRender {
        return render
    }

    val render = BlinkEffectRender(this)

    /**
     * Starts true and is set true again on each viewInitPoints assignment. No code in this class
     * ever sets it false.
     */
    var isInitPointChanged: Boolean = true
    var viewInitPoints: ArrayList<ArrayList<PointF>> = arrayListOf()
        set(value) {
            field = value
            isInitPointChanged = true
        }
    var viewFixPoints: ArrayList<ArrayList<PointF>> = arrayListOf()
    var realInitPoints: ArrayList<ArrayList<PointF>>? = null
        /**
         * A null value writes an empty string into the bound param rather than leaving its old
         * text.
         */
        internal set(value) {
            field = value
            this.initGridPointParam?.let {
                it.value = value?.transformToString() ?: ""
            }
        }

    var realFixPoints: ArrayList<ArrayList<PointF>>? = null
        internal set(value) {
            field = value
            this.gridFixPointParam?.let {
                it.value = value?.transformToString() ?: ""
            }
        }

    var realEditPoints: ArrayList<ArrayList<PointF>>? = null
        internal set(value) {
            field = value
            this.resultGridPointParam?.let {
                it.value = value?.transformToString() ?: ""
            }
        }

    /**
     * Default objects used until the params setter finds same-named entries. The fields are then
     * replaced by those entries, so the getters read values from the effect's own list.
     */
    var blinkIntervalTimeParam = AVUEffectParam("blinkIntervalTime", "眨眼间隔", "blink interval time", "2.0", 0f, "2.0", 0f, 10f, 0.01f, null, null, null, 0, ParamType.WheelLineType, false)
    var eyeCloseTimeParam = AVUEffectParam("eyeCloseTime", "闭眼时长", "eye close time", "0.15", 0f, "0.15", 0f, 5f, 0.01f, null, null, null, 0, ParamType.WheelLineType, false)
    var blinkSpeedParam = AVUEffectParam("blinkSpeed", "眨眼速度", "blink speed", "0.25", 0f, "0.25", 0.1f, 5f, 0.01f, null, null, null, 0, ParamType.WheelLineType, false)
    var closureDegreeParam = AVUEffectParam("closureDegree", "闭合程度", "closure degree", "100.0", 0f, "100.0", 0f, 100f, 1f, null, null, null, 0, ParamType.WheelLineType, false)
    var eyesNumberParam = AVUEffectParam("eyesNumber", "眼睛数量", "eyes number", "2.0", 0f, "2.0", 1f, 2f, 1f, null, null, null, 0, ParamType.WheelLineType, false)
    var lowerEyelidSportParam = AVUEffectParam("lowerEyelidSport", "下眼皮运动", "lower eyelid sport", "0", 0f, "0", 0f, 1f, 1f, null, null, null, 0, ParamType.SwitchType, false)
    var eyelidWeightsParam = AVUEffectParam("eyelidWeights", "眼皮权重", "eyelid weights", "0", 0f, "0", 0f, 100f, 0.1f, null, null, null, 0, ParamType.WheelLineType, false)

    var controllerPoints: ArrayList<ArrayList<PointF>> = arrayListOf()

    init {
        // Keep references to the grid params and hide the debug switches once params exist
        doOnParamGenerated {
            it.forEach {
                // Names must match exactly and in lowercase. Entries with any other name are left
                // alone.
                when (it.name) {
                    "resultgridlist" -> {
                        this.resultGridPointParam = it
                    }
                    "initgridlist" -> {
                        this.initGridPointParam = it
                    }
                    "isdebuggrid" -> {
                        it.value = "0"
                        it.isHidden = 1
                    }
                    "delaunatorgridlist" -> {
                        this.gridFixPointParam = it
                    }
                    "isdebug" -> {
                        it.value = "0"
                        it.isHidden = 1
                    }
                }
            }
        }
    }

    /**
     * Each getter parses the param's current text on every read, and text that is not a number
     * falls back to a constant. The fallback is not always the param's starting value: blinkSpeed
     * falls back to 1 while its param starts at "0.25".
     */
    internal val blinkIntervalTime: Float
        get() {
            return blinkIntervalTimeParam.value.toFloatOrNull() ?: 2f
        }
    internal val eyeCloseTime: Float
        get() {
            return eyeCloseTimeParam.value.toFloatOrNull() ?: 0f
        }
    internal val blinkSpeed: Float
        get() {
            return blinkSpeedParam.value.toFloatOrNull() ?: 1f
        }
    internal val closureDegree: Float
        get() {
            return closureDegreeParam.value.toFloatOrNull() ?: 100f
        }
    internal val eyesNumber: Int
        get() {
            // The parsed float is truncated, so "2.0" gives 2 and "1.7" gives 1.
            return (eyesNumberParam.value.toFloatOrNull() ?: 2f).toInt()
        }
    internal val lowerEyelidSport: Boolean
        get() {
            // Only a value that truncates to 1 counts as on. For example "1" and "1.0" are true,
            // while "0.5" and "true" are false.
            return (lowerEyelidSportParam.value.toFloatOrNull() ?: 0f).toInt() == 1
        }
    internal val eyelidWeights: Float
        get() {
            return eyelidWeightsParam.value.toFloatOrNull() ?: 0f
        }


    /**
     * For each of the seven names, an entry already in the incoming list replaces the field. If
     * the name is missing, the field's object is added to that same list, which changes the
     * caller's list before super.params stores it. A null list skips all binding.
     */
    override var params: ArrayList<AVUEffectParam>?
        get() = super.params
        set(value) {
            value?.let { itParams ->
                itParams.find { it.name == "blinkIntervalTime" }?.let {
                    blinkIntervalTimeParam = it
                } ?: run {
                    itParams.add(blinkIntervalTimeParam)
                }
                itParams.find { it.name == "eyeCloseTime" }?.let {
                    eyeCloseTimeParam = it
                } ?: run {
                    itParams.add(eyeCloseTimeParam)
                }
                itParams.find { it.name == "blinkSpeed" }?.let {
                    blinkSpeedParam = it
                } ?: run {
                    itParams.add(blinkSpeedParam)
                }
                itParams.find { it.name == "closureDegree" }?.let {
                    closureDegreeParam = it
                } ?: run {
                    itParams.add(closureDegreeParam)
                }
                itParams.find { it.name == "eyesNumber" }?.let {
                    eyesNumberParam = it
                } ?: run {
                    itParams.add(eyesNumberParam)
                }
                itParams.find { it.name == "lowerEyelidSport" }?.let {
                    lowerEyelidSportParam = it
                } ?: run {
                    itParams.add(lowerEyelidSportParam)
                }
                itParams.find { it.name == "eyelidWeights" }?.let {
                    eyelidWeightsParam = it
                } ?: run {
                    itParams.add(eyelidWeightsParam)
                }
            }

            super.params = value
        }

    /**
     * copyTo fills the new effect first. A fresh BlinkEffect's fields still point at its own
     * defaults, so each field is then re-pointed at the same-named entry in the copy's params. If
     * a name is missing there, the copy keeps its default object for that field.
     */
    override fun copy(reCreateUUID: Boolean, elementData: AVUElementData): BlinkEffect {

        val effect = BlinkEffect()
        copyTo(
            effect,
            reCreateUUID,
            elementData
        )
        effect.initGridPointParam = effect.params?.find { it.name == "initgridlist" }
        effect.resultGridPointParam = effect.params?.find { it.name == "resultgridlist" }
        effect.gridFixPointParam = effect.params?.find { it.name == "delaunatorgridlist" }
        effect.controllerPoints = controllerPoints.copyPoints()
        effect.viewFixPoints = viewFixPoints.copyPoints()
        // Assigning through the setter also sets isInitPointChanged on the copy.
        effect.viewInitPoints = viewInitPoints.copyPoints()
        effect.params?.find { it.name == "blinkIntervalTime" }?.let {
            effect.blinkIntervalTimeParam = it
        }
        effect.params?.find { it.name == "eyeCloseTime" }?.let {
            effect.eyeCloseTimeParam = it
        }
        effect.params?.find { it.name == "blinkSpeed" }?.let {
            effect.blinkSpeedParam = it
        }
        effect.params?.find { it.name == "closureDegree" }?.let {
            effect.closureDegreeParam = it
        }
        effect.params?.find { it.name == "eyesNumber" }?.let {
            effect.eyesNumberParam = it
        }
        effect.params?.find { it.name == "lowerEyelidSport" }?.let {
            effect.lowerEyelidSportParam = it
        }
        effect.params?.find { it.name == "eyelidWeights" }?.let {
            effect.eyelidWeightsParam = it
        }
        return effect
    }

    /**
     * Writes into whatever param objects the fields reference at call time. If params is assigned
     * afterwards with its own entries for these names, the fields are re-pointed and the getters
     * no longer see these values.
     */
    fun setDraftConfig(config: EffectBlink) {
        blinkIntervalTimeParam.value = config.blinkIntervalTime.toString()
        eyeCloseTimeParam.value = config.eyeCloseTime.toString()
        blinkSpeedParam.value = config.blinkSpeed.toString()
        closureDegreeParam.value = config.closureDegree.toString()
        eyesNumberParam.value = config.eyesNumber.toString()
        lowerEyelidSportParam.value = config.lowerEyelidSport.toString()
        eyelidWeightsParam.value = config.eyelidWeights.toString()
        // The draft's lists are assigned directly, without copyPoints, so the effect and the
        // config share the same list objects.
        viewFixPoints = config.viewFixPoints
        // Goes through the viewInitPoints setter, so isInitPointChanged becomes true.
        viewInitPoints = config.initPoints
        controllerPoints = config.controllerPoints
    }
}
