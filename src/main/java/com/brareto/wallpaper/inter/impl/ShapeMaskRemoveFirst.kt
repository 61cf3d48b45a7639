/*
 * When invoked, removes the stored element from the layer's project; the element is fixed at
 * construction, so each instance targets only that element.
 */
package com.brareto.wallpaper.inter.impl

import com.brareto.engine.avu.element.AVUElement

import kotlin.Unit

/**
 * 移除蒙版
 */
internal class ShapeMaskRemoveFirst(
    private val layer: EffectsLayerImpl,
    private val element: AVUElement<*, *>
) : () -> Unit {
    override fun invoke() {
        remove()
    }

    private fun remove() {
        layer.avuProject.removeElement(element)
    }
}
