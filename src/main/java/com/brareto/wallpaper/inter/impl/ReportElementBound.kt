/*
 * Logs the bound point of the layer's current element, converts it to an in-view bound and passes
 * the result to the callback.
 */
package com.brareto.wallpaper.inter.impl

import com.brareto.engine.avu.widget.AVUEleBound
import com.brareto.utils_standard.util.LogUtils

/**
 * 回调当前元素的BOUND
 */
internal suspend fun reportElementBound(
    layer: EffectsLayerImpl,
    boundCallback: (AVUEleBound) -> Unit
){
    LogUtils.w("getElementBound = ${layer.currentElement.elementData.boundPoint}")
    boundCallback(layer.currentElement.elementData.boundPoint.toEleInViewBound())
}
