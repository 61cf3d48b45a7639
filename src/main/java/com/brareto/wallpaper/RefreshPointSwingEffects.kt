/*
 * On the IO dispatcher, removes each effects layer's point-swing effect from its group element and
 * adds the same effect back. Layers with no such effect are skipped.
 */
package com.brareto.wallpaper

import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 刷新点摇特效
 */
internal suspend fun WallpaperActivity.refreshPointSwingEffects() {
    withContext(Dispatchers.IO) {
        mEngineViewModel.layers.forEach {
            if (it is EffectsLayerImpl) {
                it.getPointSwingEffect()?.let { effect ->
                    val groupElement = it.groupElement
                    groupElement.removeEffect(effect)
                    it.groupElement.addEffect(effect)
                }
            }
        }
    }
}
