/*
 * A timeline axis backed by an AVU element. Its show-in and show-out times read and write the
 * element's own data, so editing the axis edits the element directly.
 */
package com.brareto.wallpaper.widget.timeline

import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.AVUElementData
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.widget.timeline.impl.BaseTimelineAxis

/**
 * The time properties use element.elementData, not the elementData argument passed to the base
 * class.
 */
class KeyFrameAxis(
    val element: AVUElement<*, *>,
    name: String,
    elementData: AVUElementData,
    layer: EffectsLayerImpl
) : BaseTimelineAxis(name, elementData, layer) {

    override var inShowTimeMs: Long
        get() = element.elementData.inShowTime
        set(value) {
            element.elementData.inShowTime = value
        }
    override var outShowTimeMs: Long
        get() = element.elementData.outShowTime
        set(value) {
            element.elementData.outShowTime = value
        }
    /**
     * Unlike the show times, the offset is stored on this axis, starts at 0 and is not written to
     * the element.
     */
    override var offsetTimeMs: Long = 0

}
