/*
 * Interpolates an XY pair between two keyframes by blending x and y separately through the base
 * helper and returning a new XYBean.
 */
package com.brareto.engine.avu.keyframe.processor

import com.brareto.engine.avu.bean.XYBean
import com.brareto.engine.avu.keyframe.AVUInterpolator

class XYValueProcessor : BaseValueProcessor<XYBean>() {

    override fun processor(
        firstValue: XYBean,
        secondValue: XYBean,
        timeProgress: Float,
        interpolator: AVUInterpolator,
    ): XYBean {
        // A coordinate that is null on one side takes the other side's value.
        val x = getRealValue(timeProgress, 0f, firstValue.x, secondValue.x, interpolator)
        val y = getRealValue(timeProgress, 0f, firstValue.y, secondValue.y, interpolator)
        return XYBean(x, y)
    }

}
