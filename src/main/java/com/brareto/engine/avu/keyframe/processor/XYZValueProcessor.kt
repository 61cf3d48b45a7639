/*
 * Interpolates an XYZ triple between two keyframes, blending x, y and z separately and returning a
 * new XYZBean; a coordinate that is null on both sides becomes 0.
 */
package com.brareto.engine.avu.keyframe.processor

import com.brareto.engine.avu.bean.XYZBean
import com.brareto.engine.avu.keyframe.AVUInterpolator

class XYZValueProcessor : BaseValueProcessor<XYZBean>() {

    override fun processor(
        firstValue: XYZBean,
        secondValue: XYZBean,
        timeProgress: Float,
        interpolator: AVUInterpolator,
    ): XYZBean {
        val x = getRealValue(timeProgress, 0f, firstValue.x, secondValue.x, interpolator)
        val y = getRealValue(timeProgress, 0f, firstValue.y, secondValue.y, interpolator)
        val z = getRealValue(timeProgress, 0f, firstValue.z, secondValue.z, interpolator)
        return XYZBean(x, y, z)
    }

}
