/*
 * Holds per-axis scale factors that default to 1. plus adds the factors into the receiver in place
 * rather than multiplying them, so (1,1,1) + (1,1,1) gives (2,2,2).
 */
package com.brareto.engine.avu.element

import com.brareto.engine.avu.bean.XYZBean

data class AVUElementScale(
    var scaleX: Float = 1f,
    var scaleY: Float = 1f,
    var scaleZ: Float = 1f
) {
    fun toXYZBean(): XYZBean {
        return XYZBean(scaleX, scaleY, scaleZ)
    }

    override fun toString(): String {
        return "$scaleX,$scaleY,$scaleZ"
    }

    fun copy(): AVUElementScale {
        return AVUElementScale(scaleX, scaleY, scaleZ)
    }

    operator fun plus(scale: AVUElementScale): AVUElementScale {
        this.scaleX += scale.scaleX
        this.scaleY += scale.scaleY
        this.scaleZ += scale.scaleZ
        return this
    }
}
