/*
 * Holds per-axis rotation angles plus a rotation center, and exports each as an XYZBean or a
 * comma-joined string. plus adds both angles and centers into the receiver in place and returns
 * it. For example, angleZ 30 plus 15 gives 45, and the centers are summed too. Call copy() first
 * to keep the original.
 */
package com.brareto.engine.avu.element

import com.brareto.engine.avu.bean.XYZBean

data class AVUElementRotation(
    var angleX: Float = 0f,
    var angleY: Float = 0f,
    var angleZ: Float = 0f,
    var centerX: Float = 0f,
    var centerY: Float = 0f,
    var centerZ: Float = 0f
) {
    fun angleToXYZBean(): XYZBean {
        return XYZBean(angleX, angleY, angleZ)
    }

    fun centerToXYZBean(): XYZBean {
        return XYZBean(centerX, centerY, centerZ)
    }

    fun toAngleString(): String {
        return "$angleX,$angleY,$angleZ"
    }

    fun toCenterString(): String {
        return "$centerX,$centerY,$centerZ"
    }

    fun copy(): AVUElementRotation {
        return AVUElementRotation(angleX, angleY, angleZ, centerX, centerY, centerZ)
    }

    operator fun plus(rotation: AVUElementRotation): AVUElementRotation {
        this.angleX += rotation.angleX
        this.angleY += rotation.angleY
        this.angleZ += rotation.angleZ
        this.centerX += rotation.centerX
        this.centerY += rotation.centerY
        this.centerZ += rotation.centerZ
        return this
    }
}
