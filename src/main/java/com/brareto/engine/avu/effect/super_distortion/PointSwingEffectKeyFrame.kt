/*
 * Wraps one keyframe of a point-list effect param for editing. On creation it reads the value at
 * curTimeMs, splits it into "x,y" pairs separated by ":", maps each pair through reverseTransform
 * into pointList, and creates a keyframe from the param's current value. Callers change pointList
 * or curTimeMs and then call saveChanges. That writes the points back through transform, moves the
 * keyframe if its time changed, and requests a render.
 */
package com.brareto.engine.avu.effect.super_distortion

import android.graphics.PointF
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.createKeyFrame
import com.brareto.engine.avu.effect.getRealValueByKeyFrame
import com.brareto.engine.avu.keyframe.AVUInterpolator
import com.brareto.engine.avu.keyframe.AVULinearInterpolator
import java.util.Locale

class PointSwingEffectKeyFrame(
    curTimeMs: Long,
    private var maxTimeMs: Long,
    private val effectParam: AVUEffectParam,
    private val requestRender: () -> Unit,
    private val transform: (PointF) -> PointF,
    private val reverseTransform: (PointF) -> PointF,
) {

    var curTimeMs: Long = curTimeMs
        set(value) {
            field = value
        }

    val pointList = ArrayList<PointF>().apply {
        val value = effectParam.getRealValueByKeyFrame(curTimeMs, maxTimeMs)
        value.split(":").forEach {
            val pointArray = it.split(",")
            if (pointArray.size == 2) {
                PointF(pointArray[0].toFloat(), pointArray[1].toFloat()).also { point ->
                    add(reverseTransform(point))
                }
            }
        }
    }

    private val realKeyFrame = effectParam.createKeyFrame(
        effectParam.value, curTimeMs
    )

    var interpolator: AVUInterpolator = AVULinearInterpolator

    private var isRemoved = false

    fun saveChanges() {
        // Once remove has run, saving does nothing, so edits no longer write into the removed
        // keyframe.
        if (isRemoved) return

        // Locale.US keeps "." as the decimal separator, which does not clash with the "," and ":"
        // separators the parser above splits on.
        realKeyFrame.value = pointList.joinToString(":") {
            transform(it).let { point ->
                "${"%.5f".format(Locale.US, point.x)},${"%.5f".format(Locale.US, point.y)}"
            }
        }

        if (curTimeMs != realKeyFrame.timeMs) {
            effectParam.changeKeyFrameTimeMs(realKeyFrame, curTimeMs)
        }

        requestRender.invoke()
    }

    fun remove() {
        isRemoved = true
        effectParam.keyFrames.remove(realKeyFrame)
    }
}
