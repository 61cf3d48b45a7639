/*
 * Invoking it removes the element captured at construction from the layer's avuProject, wrapped as
 * a no-argument callback.
 */
package com.brareto.wallpaper.inter.impl

import com.brareto.engine.avu.element.AVUElement

import kotlin.Unit

/**
 * 移除蒙版
 */
internal class ShapeMaskRemoveSecond(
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
