/*
 * Ties a grid of distortion points to one AVUKeyFrame of the result-points parameter, reusing the
 * stored key frame at the same time or creating one from the parameter's current value. The grid
 * is flattened into pointList. Callers edit pointList and then call saveChanges, which writes it
 * back as the key frame's value, moves the stored frame if this frame's time has changed, and
 * requests a render.
 */
package com.brareto.engine.avu.effect.super_distortion.def

import android.graphics.PointF

import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.createKeyFrame
import com.brareto.engine.avu.ext.expansion
import com.brareto.engine.avu.keyframe.AVUInterpolator
import com.brareto.engine.avu.keyframe.AVUKeyFrame
import com.brareto.engine.avu.keyframe.AVULinearInterpolator
import com.brareto.engine.avu.keyframe.AVUProcessorData
import com.brareto.engine.avu.keyframe.BaseKeyFrame
import java.util.Locale

class DistortionKeyFrame(
    value: String,
    timeMs: Long,
    private var maxTimeMs: Long,
    processorData: AVUProcessorData? = null,
    private val effectParam: AVUEffectParam,
    private val effectPoints: ArrayList<ArrayList<PointF>>?,
    private val requestRender: () -> Unit
) : BaseKeyFrame<String>(value, timeMs, processorData) {
    private val realKeyFrame: AVUKeyFrame
    private var isRemoved = false
    val pointList = ArrayList<PointF>()

    init {
        if (effectPoints != null) {
            effectPoints.print("effectPoints")
            pointList.addAll(effectPoints.expansion())
        }
        realKeyFrame = effectParam.keyFrames.find {
            it.timeMs == timeMs
        } ?: effectParam.createKeyFrame(effectParam.value, timeMs)
    }

    /**
     * Reads always come from the stored key frame's processor data, falling back to linear. A set
     * affects reads only when that processor data exists.
     */
    var interpolator: AVUInterpolator = processorData?.interpolator ?: AVULinearInterpolator
        get() = realKeyFrame.processorData?.interpolator ?: AVULinearInterpolator
        set(value) {
            field = value
            realKeyFrame.processorData?.interpolator = value
        }

    fun saveChanges() {
        // x,y pairs with five decimals, joined by ':'. Locale.US keeps '.' as the decimal mark, so
        // the parsers in DistortionEffect can split on ',' and ':'.
        realKeyFrame.value = pointList.joinToString(":") {
            "${String.format(Locale.US, "%.5f", it.x)},${String.format(Locale.US, "%.5f", it.y)}"
        }
        if (timeMs != realKeyFrame.timeMs) {
            effectParam.changeKeyFrameTimeMs(realKeyFrame, timeMs)
        }
        requestRender()
    }

    fun remove() {
        isRemoved = true
        effectParam.keyFrames.remove(realKeyFrame)
    }
}
