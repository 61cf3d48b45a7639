/*
 * Defines an effect whose parameters are not fixed in code but held in a generic params list, and
 * pairs it with DynamicParameterEffectRender. copy makes a plain instance of the same effect type
 * and delegates to copyTo, which subclasses also call before binding their own fields.
 */
package com.brareto.engine.avu.effect.dynamic

import com.brareto.engine.avu.effect.AVUEffect
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.element.AVUElementData
import java.util.UUID

/**
 * 动态参数形式的特效，不写死对应的参数
 */
open class DynamicParameterEffect(override var effectType: Int) :
    AVUEffect<DynamicParameterEffectRender>() {

    override fun createEffectRender(): DynamicParameterEffectRender {
        return DynamicParameterEffectRender(this)
    }

    override fun copy(
        reCreateUUID: Boolean,
        elementData: AVUElementData
    ): AVUEffect<DynamicParameterEffectRender> {
        val newEffect = DynamicParameterEffect(effectType)
        copyTo(newEffect, reCreateUUID, elementData)
        return newEffect
    }

    open fun copyTo(
        newEffect: AVUEffect<DynamicParameterEffectRender>,
        reCreateUUID: Boolean,
        elementData: AVUElementData
    ) {
        newEffect.visible = visible
        newEffect.elementData = elementData
        // A null source list becomes an empty list here, not null, so the copy's renderer will not
        // fetch shader defaults for it.
        val params = ArrayList<AVUEffectParam>()
        this.params?.forEach {
            params.add(it.copy())
        }
        newEffect.params = params
        // With true the copy gets a fresh random UUID; with false it shares this effect's uuid.
        if (reCreateUUID) {
            newEffect.uuid = UUID.randomUUID().toString()
        } else {
            newEffect.uuid = uuid
        }
        newEffect.paintMaskPath = paintMaskPath
        newEffect.effectLabel = effectLabel
    }
}
