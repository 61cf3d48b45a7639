/*
 * Bundles the layer, scope and bound callback into a no-argument function, so each call repeats
 * the layer's getElementBound request with them.
 */
package com.brareto.wallpaper.inter.impl

import com.brareto.engine.avu.widget.AVUEleBound

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope

/**
 * 重新获取当前元素的BOUND
 */
internal class MaskElementBoundRetry(
    private val layer: EffectsLayerImpl,
    private val scope: CoroutineScope,
    private val boundCallback: (AVUEleBound) -> Unit
) : () -> Unit {
    override fun invoke() {
        retry()
    }

    fun retry() {
        layer.getElementBound(scope, boundCallback)
    }

}
