/*
 * Holds a mutable 3D offset that converts to an XYZBean or a comma-joined string. plus adds into
 * the receiver and returns it, so a + b changes a: (1,2,3) + (1,1,1) leaves a at (2,3,4). Call
 * copy() first to keep the original.
 */
package com.brareto.engine.avu.element

import com.brareto.engine.avu.bean.XYZBean

data class AVUElementOffset(
    var offsetX: Float = 0f,
    var offsetY: Float = 0f,
    var offsetZ: Float = 0f
) {
    fun toXYZBean(): XYZBean {
        return XYZBean(offsetX, offsetY, offsetZ)
    }

    override fun toString(): String {
        return "$offsetX,$offsetY,$offsetZ"
    }

    operator fun plus(offset: AVUElementOffset): AVUElementOffset {
        this.offsetX += offset.offsetX
        this.offsetY += offset.offsetY
        this.offsetZ += offset.offsetZ
        return this
    }

    fun copy(): AVUElementOffset {
        return AVUElementOffset(offsetX, offsetY, offsetZ)
    }
}
