/*
 * A value pinned to a millisecond time, with optional segment interpolation settings and a cached
 * processor.
 */
package com.brareto.engine.avu.keyframe

open class BaseKeyFrame<T>(
    var value: T,
    var timeMs: Long,
    /**
     * 每段之间的数据处理器
     */
    var processorData: AVUProcessorData? = null,
) {
    var cachedProcessor: IAVUKeyFrameDataProcessor<T>? = null
}
