/*
 * Sets isBoundChildLayer to true on each layer before passing it to the wrapped callback.
 */
package com.brareto.wallpaper.vm

import com.brareto.wallpaper.inter.impl.EffectsLayerImpl

/**
 * 将图层标记为绑定子图层后再回调
 */
private class BoundChildLayerSetter(
    private val result: (EffectsLayerImpl) -> Unit
) : (EffectsLayerImpl) -> Unit {
    override fun invoke(layer: EffectsLayerImpl) {
        layer.isBoundChildLayer = true
        result(layer)
    }
}
