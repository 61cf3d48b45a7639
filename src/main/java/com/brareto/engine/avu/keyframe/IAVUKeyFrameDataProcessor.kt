/*
 * Blends two keyframe values at a time progress using the given interpolator.
 */
package com.brareto.engine.avu.keyframe

/**
 *  抽象自定义数据的差值方法，数据本身的大小，插值类型，进度
 */
interface IAVUKeyFrameDataProcessor<T> {
    fun processor(firstValue: T, secondValue: T, timeProgress: Float, interpolator: AVUInterpolator): T
}
