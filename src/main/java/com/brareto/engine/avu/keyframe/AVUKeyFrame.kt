/*
 * String-valued key frame; copy builds a new frame sharing the same processorData instance.
 */
package com.brareto.engine.avu.keyframe

/**
 * 关键帧数据
 * value-帧数据
 * timeMs-ui显示坐标
 */
class AVUKeyFrame(
    value: String,
    timeMs: Long,
    processorData: AVUProcessorData? = null
) : BaseKeyFrame<String>(value, timeMs, processorData) {

    fun copy() = AVUKeyFrame(value, timeMs, processorData)

}
