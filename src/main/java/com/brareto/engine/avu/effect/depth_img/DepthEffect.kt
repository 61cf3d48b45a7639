/*
 * Configures a depth-image effect on top of the dynamic-parameter base. When the parameter list is
 * produced, a callback finds entries by name, keeps typed references to them, hides "type" and
 * "enlarge", and gives "scale" a 0.04 default. The depth texture path can be set before or after
 * that list exists: it is kept in a field and written into the "displacementMap" parameter
 * whenever that parameter is bound. copy rebuilds the same references against the copied list.
 */
package com.brareto.engine.avu.effect.depth_img

import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.doOnParamGenerated
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.element.AVUElementData

class DepthEffect : DynamicParameterEffect(EffectType.DEPTH_IMG.id) {

    override var needReAddWhenSurfaceChanged: Boolean = true

    var typeParam: AVUEffectParam? = null
    var durationParam: AVUEffectParam? = null
    var dilationParam: AVUEffectParam? = null
    var focusParam: AVUEffectParam? = null
    var radioParam: AVUEffectParam? = null
    var scaleParam: AVUEffectParam? = null

    /**
     * 深度贴图的路径
     */
    private var depthTexture: String? = null

    private var depthTextureParam: AVUEffectParam? = null

    /**
     * Stores the path and, if the displacementMap parameter is already bound, writes it into that
     * parameter at once; otherwise the callback in init applies the stored path when that
     * parameter arrives.
     */
    fun setDepthTexture(source: String) {
        depthTexture = source
        depthTextureParam?.value = source
    }

    /**
     * Reads from the bound parameter, not from the stored field, so it returns null while no
     * displacementMap parameter is bound, even after setDepthTexture.
     */
    fun getDepthTexture(): String? {
        return depthTextureParam?.value
    }

    init {
        doOnParamGenerated { params ->
            params.forEach { param ->
                when (param.name) {
                    "duration" -> durationParam = param
                    "type" -> {
                        // 隐藏type参数
                        param.isHidden = 1
                        typeParam = param
                    }

                    "radio" -> radioParam = param
                    "enlarge" -> param.isHidden = 1
                    "focus" -> focusParam = param
                    "scale" -> {
                        // The numeric and string defaults are set together so both read as 0.04.
                        param.defaultVal = 0.04f
                        param.defaultValStr = "0.04"
                        scaleParam = param
                    }

                    "dilation" -> dilationParam = param
                    "displacementMap" -> {
                        depthTextureParam = param
                        depthTexture?.let { url ->
                            param.value = url
                        }
                    }
                }
            }

        }
    }

    /**
     * After copyTo fills the new instance's params, each typed reference is looked up by name in
     * that new list (first match, or null if absent). The copy's references therefore come from
     * its own list rather than from this instance's fields, and the stored path is carried over as
     * well.
     */
    override fun copy(reCreateUUID: Boolean, elementData: AVUElementData): DepthEffect {
        return DepthEffect().also {
            super.copyTo(it, reCreateUUID, elementData)
            it.typeParam = it.params?.firstOrNull { param -> param.name == "type" }
            it.durationParam = it.params?.firstOrNull { param -> param.name == "duration" }
            it.dilationParam = it.params?.firstOrNull { param -> param.name == "dilation" }
            it.focusParam = it.params?.firstOrNull { param -> param.name == "focus" }
            it.radioParam = it.params?.firstOrNull { param -> param.name == "radio" }
            it.scaleParam = it.params?.firstOrNull { param -> param.name == "scale" }
            it.depthTextureParam = it.params?.firstOrNull { param -> param.name == "displacementMap" }
            it.depthTexture = depthTexture
        }
    }
}
