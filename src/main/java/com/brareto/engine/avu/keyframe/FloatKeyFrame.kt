/*
 * A Float keyframe. copy duplicates the value and time and copies the processor data instead of
 * sharing it.
 */
package com.brareto.engine.avu.keyframe

/**
 *  只是将value定死为了Float ，没啥区别
 */
class FloatKeyFrame(
    value: Float,
    timeMs: Long,
    processorData: AVUProcessorData? = null,
) : BaseKeyFrame<Float>(value, timeMs, processorData) {
    fun copy(): FloatKeyFrame {
        return FloatKeyFrame(value, timeMs, processorData?.copy())
    }
}
