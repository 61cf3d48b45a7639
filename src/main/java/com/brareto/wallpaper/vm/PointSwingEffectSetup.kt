package com.brareto.wallpaper.vm

import com.brareto.engine.avu.effect.doOnParamGenerated
import com.brareto.engine.avu.effect.waitEffectCreated
import com.brareto.engine.avu.effect.super_distortion.PointSwingEffect
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl

/**
 * EffectsLayer动效api-SuperDistortion相关
 */
internal suspend fun WallpaperEngineViewModel.setUpPointSwingEffect(
    effect: PointSwingEffect,
    layer: EffectsLayerImpl,
    createSuccess: (PointSwingEffect) -> Unit,
) {
    // The effect is hidden until the layer adds it; addPointSwingEffect shows it before the add, so the frame the
    // add asks for creates it.
    with(effect) {
        visible = false
        layer.addPointSwingEffect(this)
        // Suspends until the engine has created the effect, so the parameter callback and
        // createSuccess only ever see a created effect.
        waitEffectCreated()
        doOnParamGenerated(onCall = PointSwingExtendLevelUpdater(this, layer))
        createSuccess(this)
    }
}
