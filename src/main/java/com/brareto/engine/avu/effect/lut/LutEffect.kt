/*
 * Models a colour lookup-table effect whose texture, size and strength params are generated later
 * by DynamicParameterEffect. Each setter stores its value in a plain field and also writes it to
 * the matching param if that param already exists. When the params are generated, the init
 * callback captures them by name and pushes any value that was set earlier. The setters can
 * therefore run before or after generation. copy repeats the same capture and push on the new
 * instance.
 */
package com.brareto.engine.avu.effect.lut

import com.brareto.engine.avu.effect.AVUEffect
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.doOnParamGenerated
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffectRender
import com.brareto.engine.avu.element.AVUElementData

class LutEffect : DynamicParameterEffect(EffectType.LUT.id) {

    /**
     * Handles to the generated params; they stay null until doOnParamGenerated delivers them.
     */
    private var lookupTextureParam: AVUEffectParam? = null
    private var lutSizeParam: AVUEffectParam? = null
    private var lutStrengthParam: AVUEffectParam? = null

    /**
     * Values kept from the setters so that params generated later receive them; null means never
     * set, so the param keeps its generated value.
     */
    private var lookupTexture: String? = null
    private var lutSize: Float? = null
    private var lutStrength: Float? = null

    init {
        doOnParamGenerated {
            it.forEach { param ->
                when (param.name ?: return@forEach) {
                    "lookupTexture" -> {
                        lookupTextureParam = param
                        lookupTexture?.let { param.value = it }
                    }
                    "lutSize" -> {
                        lutSizeParam = param
                        lutSize?.let { param.value = it.toString() }
                    }
                    "lutStrength" -> {
                        lutStrengthParam = param
                        lutStrength?.let { param.value = it.toString() }
                    }
                }
            }
        }
    }

    fun setLookupTexture(source: String) {
        lookupTexture = source
        lookupTextureParam?.value = source
    }

    /**
     * Reads the param rather than the stored field, so it returns null before generation even if
     * setLookupTexture was called.
     */
    fun getLookupTexture() = lookupTextureParam?.value

    fun setLutSize(size: Float) {
        lutSize = size
        lutSizeParam?.value = size.toString()
    }

    fun setLutStrength(strength: Float) {
        lutStrength = strength
        lutStrengthParam?.value = strength.toString()
    }

    /**
     * Yields null when the params are absent or the value doesn't parse, for example "abc".
     */
    fun getLutStrength() = lutStrengthParam?.value?.toFloatOrNull()

    override fun copy(
        reCreateUUID: Boolean,
        elementData: AVUElementData
    ): AVUEffect<DynamicParameterEffectRender> {
        return LutEffect().also {
            super.copyTo(it, reCreateUUID, elementData)
            // Handles are looked up again in the copy's own params list, so the copy's setters
            // write to those params.
            it.lookupTextureParam = it.params?.firstOrNull { param -> param.name == "lookupTexture" }
            it.lutSizeParam = it.params?.firstOrNull { param -> param.name == "lutSize" }
            it.lutStrengthParam = it.params?.firstOrNull { param -> param.name == "lutStrength" }

            it.lookupTexture =  lookupTexture
            it.lutSize = lutSize
            it.lutStrength = lutStrength

            // Stored values override what copyTo placed in the params; a strength of 0.5 becomes
            // "0.5".
            it.lookupTexture?.let { v -> it.lookupTextureParam?.value = v }
            it.lutSize?.let { v -> it.lutSizeParam?.value = v.toString() }
            it.lutStrength?.let { v -> it.lutStrengthParam?.value = v.toString() }
        }
    }

}
