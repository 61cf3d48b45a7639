/*
 * On the parameter callback, this relabels the effect's extendlevel and sets its value: max for
 * group layers, otherwise the default string. It does nothing when extendlevel is null.
 */
package com.brareto.wallpaper.vm

import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.super_distortion.PointSwingEffect
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl

class PointSwingExtendLevelUpdater(
    private val thisApply: PointSwingEffect,
    private val layer: EffectsLayerImpl
): (ArrayList<AVUEffectParam>) -> Unit {
    override fun invoke(it: ArrayList<AVUEffectParam>) {
        thisApply.extendlevel?.apply {
            labelName = "网格拓展"
            value = if (layer.isGroup) max.toString() else defaultValStr
        }
    }
}
