/*
 * Logs the bound point of the given element's underlying avuElement, converts it to an in-view
 * bound and passes it on.
 */
package com.brareto.wallpaper.inter.impl

import com.brareto.engine.avu.widget.AVUEleBound
import com.brareto.utils_standard.util.LogUtils

/**
 * 回调蒙版元素的BOUND
 */
internal suspend fun reportMaskElementBound(
    element : ElementImpl,
    boundCallback: (AVUEleBound) -> Unit
){
    LogUtils.w("getMaskElementBound = ${element.avuElement.elementData.boundPoint}")
    boundCallback(element.avuElement.elementData.boundPoint.toEleInViewBound())
}
