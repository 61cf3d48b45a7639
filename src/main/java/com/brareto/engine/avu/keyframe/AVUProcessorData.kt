/*
 * Stores the value type and interpolator for one keyframe segment. copy rebuilds the interpolator
 * from its type number.
 */
package com.brareto.engine.avu.keyframe

import com.brareto.engine.avu.engine.ParamType

/**
 *  记录着某2个关键帧之间的 插值类型
 */
data class AVUProcessorData(
    val dataType: ParamType,
    var interpolator: AVUInterpolator = AVULinearInterpolator
) {
    fun copy(): AVUProcessorData {
        return AVUProcessorData(dataType, getDefaultInterpolator(interpolator.type))
    }
}
