/*
 * Produces the value at a target time between two key frames. A missing frame, equal values or
 * non-increasing times short-circuit to a stored or default value. Otherwise the target's position
 * becomes a rate, not clamped: frames at 1000 and 2000 with target 1250 give 0.25. That rate, both
 * values and the second frame's interpolator, linear when absent, go to a processor picked by the
 * value's runtime type and cached on the second frame.
 */
package com.brareto.engine.avu.keyframe

import com.brareto.engine.avu.bean.PenPointList
import com.brareto.engine.avu.bean.XYBean
import com.brareto.engine.avu.bean.XYBeanList
import com.brareto.engine.avu.bean.XYZBean
import com.brareto.engine.avu.element.AVUElementOffset
import com.brareto.engine.avu.element.AVUElementRotation
import com.brareto.engine.avu.element.AVUElementScale
import com.brareto.engine.avu.keyframe.processor.EleOffsetValueProcessor
import com.brareto.engine.avu.keyframe.processor.EleRotationValueProcessor
import com.brareto.engine.avu.keyframe.processor.EleScaleValueProcessor
import com.brareto.engine.avu.keyframe.processor.FloatValueProcessor
import com.brareto.engine.avu.keyframe.processor.PenDataListValueProcessor
import com.brareto.engine.avu.keyframe.processor.StringValueProcessor
import com.brareto.engine.avu.keyframe.processor.XYBeanListValueProcessor
import com.brareto.engine.avu.keyframe.processor.XYValueProcessor
import com.brareto.engine.avu.keyframe.processor.XYZValueProcessor
import com.brareto.utils_standard.util.LogUtils

object AVUKeyFrameComputer {
    /**
     * 关键帧计算
     *
     * @param firstKeyFrame 开始关键帧
     * @param secondKeyFrame 下一帧关键帧
     * @param targetFrameTimeMs 目标帧时间戳
     */
    fun <T> compute(
        firstKeyFrame: BaseKeyFrame<T>?,
        secondKeyFrame: BaseKeyFrame<T>?,
        defaultValue: T,
        targetFrameTimeMs: Long
    ): T {
        // Delegates to the five-argument overload with 0L as the element max time.
        return compute(
            firstKeyFrame,
            secondKeyFrame,
            defaultValue,
            0L,
            targetFrameTimeMs
        )
    }

    /**
     * 关键帧计算
     *
     * @param firstKeyFrame 开始关键帧
     * @param secondKeyFrame 下一帧关键帧
     * @param elementMaxTimeMs 元素最大时间戳
     * @param targetFrameTimeMs 目标帧时间戳
     */
    fun <T> compute(
        firstKeyFrame: BaseKeyFrame<T>?,
        secondKeyFrame: BaseKeyFrame<T>?,
        defaultValue: T,
        elementMaxTimeMs: Long,
        targetFrameTimeMs: Long
    ): T {
        // With only one frame present its value is returned unchanged; with neither, defaultValue.
        if (firstKeyFrame == null || secondKeyFrame == null) {
            return firstKeyFrame?.value ?: secondKeyFrame?.value ?: defaultValue
        }
        val firstValue = firstKeyFrame.value
        val secondValue = secondKeyFrame.value

        // Identical values need no interpolation, so the processor and interpolator are skipped.
        if (firstValue == secondValue) {
            return firstValue
        }
        // 时间 是否合法
        val firstTimeMs = firstKeyFrame.timeMs
        val secondTimeMs = secondKeyFrame.timeMs
        // Equal times and reversed pairs are both rejected.
        if (firstTimeMs >= secondTimeMs) {
            // Equal times would divide by zero in the rate, so both cases return defaultValue.
            LogUtils.e("AVUKeyFrameComputer Error : First KeyFrame timeValue >= Second KeyFrame timeValue")
            return defaultValue
        }

        // 时间轴所在比例转化为value
        val timeRate = (targetFrameTimeMs - firstTimeMs).toFloat() / (secondTimeMs - firstTimeMs)
        // 计算结果
        return getProcessorByData(secondKeyFrame).processor(
            firstValue,
            secondValue,
            timeRate,
            secondKeyFrame.processorData?.interpolator ?: AVULinearInterpolator
        )
    }

    /**
     * The cast is unchecked: the branch is chosen by the value's runtime type, so a mismatched T
     * fails only later, inside the processor.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> getProcessorByData(keyFrame: BaseKeyFrame<T>): IAVUKeyFrameDataProcessor<T> {
        val firstValue = keyFrame.value
        // Only the string processor receives processorData; a value of any type not listed throws
        // IllegalArgumentException.
        return keyFrame.cachedProcessor ?: (when (firstValue) {
            is String -> StringValueProcessor(keyFrame.processorData)
            is Float -> FloatValueProcessor()
            is XYZBean -> XYZValueProcessor()
            is XYBean -> XYValueProcessor()
            is XYBeanList -> XYBeanListValueProcessor()
            is PenPointList -> PenDataListValueProcessor()
            is AVUElementOffset -> EleOffsetValueProcessor()
            is AVUElementScale -> EleScaleValueProcessor()
            is AVUElementRotation -> EleRotationValueProcessor()
            else -> throw IllegalArgumentException("没找到匹配的数据处理器")
        } as IAVUKeyFrameDataProcessor<T>).apply {
            // Storing the processor on the frame lets later calls for the same frame skip the type
            // dispatch.
            keyFrame.cachedProcessor = this
        }
    }
}
