/*
 * Undo step for changing an effect's parameters on an effects layer; it keeps the layer together
 * with the effect before and after the change.
 */
package com.brareto.wallpaper.vm.step.type

import com.brareto.engine.avu.effect.AVUEffect
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.vm.step.BaseStep

/**
 * 特效操作
 * */
class EffectParamsStep(
    val layer: EffectsLayerImpl,
    val oldEffect: AVUEffect<*>,
    val effect: AVUEffect<*>,
) : BaseStep() {
    override fun remark() {
        effect.params?.forEach {
            it.copy()
        }
    }

    override fun undo(call: (ILayer?) -> Unit) {

    }

    override fun redo(call: (ILayer?) -> Unit) {

    }
}
