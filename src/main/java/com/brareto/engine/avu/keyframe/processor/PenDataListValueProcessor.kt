/*
 * Blends two pen stroke point lists point by point, pairing points by index and interpolating the
 * x and y of each pair into a fresh list.
 */
package com.brareto.engine.avu.keyframe.processor

import com.brareto.engine.avu.bean.PenPointList
import com.brareto.engine.avu.bean.PointData
import com.brareto.engine.avu.keyframe.AVUInterpolator

class PenDataListValueProcessor : BaseValueProcessor<PenPointList>() {

    override fun processor(
        firstValue: PenPointList,
        secondValue: PenPointList,
        timeProgress: Float,
        interpolator: AVUInterpolator,
    ): PenPointList {
        // Lists of different length, or an empty first list, cannot be paired, so the first
        // keyframe's own list is returned unchanged, with no easing.
        if (firstValue.size != secondValue.size || firstValue.isEmpty()) {
            return firstValue
        } else {
            val realPointList = PenPointList()
            firstValue.forEachIndexed { index, animPoint ->
                val secondPoint = secondValue[index]
                val x = getRealValue(timeProgress, 0f, animPoint.x, secondPoint.x, interpolator)
                val y = getRealValue(timeProgress, 0f, animPoint.y, secondPoint.y, interpolator)
                realPointList.add(PointData(x, y))
            }
            return realPointList
        }
    }

}
