/*
 * Wraps a PenEleData as a pen element that edits its base point list and works out which points to
 * draw at a given time. Each point keyframe stores its points as a string. Every insert or removal
 * therefore parses each keyframe with PenPointList.createByString, applies the same index change
 * and writes the string back, so the keyframes stay index-matched with penPoints. Both time
 * lookups try the keyframes first and fall back to penPoints when the result is empty. Rendering
 * goes to a PenRender built on this element.
 */
package com.brareto.engine.avu.element.pen

import com.brareto.engine.avu.bean.PenPointList
import com.brareto.engine.avu.bean.PointData
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.avu.keyframe.AVUKeyFrame
import com.brareto.engine.avu.keyframe.AVUKeyFrameComputer
import com.brareto.engine.avu.keyframe.findBeforeAndAfterByTime
import com.brareto.engine.avu.keyframe.findByTime
import com.brareto.utils_standard.util.LogUtils

class AVUPenElement(data: PenEleData = PenEleData()) :
    AVUElement<PenEleData, PenRender>(data) {
    var closePath: Boolean
        set(value) {
            elementData.closePath = value
        }
        get() = elementData.closePath

    var penNeedGLRefresh: Boolean
        get() = elementData.penNeedGLRefresh
        set(value) {
            elementData.penNeedGLRefresh = value
        }

    fun hasPoints(): Boolean {
        // True when either base points or any keyframe exist, so an element that has keyframes but
        // an empty base list still counts as having points.
        return elementData.penPoints.size > 0 || elementData.penPointKeyFrames.size > 0
    }

    /**
     * index must lie in 0..penPoints.size, and later points shift right: inserting P at 1 into [A,
     * B] gives [A, P, B].
     */
    fun addPointData(point: PointData, index: Int) {
        LogUtils.w("point", point.toString())
        elementData.penPoints.add(index, point)
        if (elementData.penPointKeyFrames.isNotEmpty()) {
            //数量改变时为所有关键帧添加index 位置的 pointData
            elementData.penPointKeyFrames.forEach {
                val pointList = PenPointList.createByString(it.value)
                pointList.add(index, point.copy())
                it.value = pointList.toString()
            }
        }
    }

    fun updatePointData(point: PointData, index: Int) {
        // Only -1 is skipped, as a no-op. Any other index is written into penPoints alone, and the
        // keyframe strings are left as they are.
        if (index != -1) {
            elementData.penPoints[index] = point
        }
    }

    /**
     * Removes the same index from penPoints and from every keyframe's parsed list, so positions
     * stay matched across all of them.
     */
    fun removePointData(index: Int) {
        elementData.penPoints.removeAt(index)
        if (elementData.penPointKeyFrames.isNotEmpty()) {
            elementData.penPointKeyFrames.forEach {
                val pointList = PenPointList.createByString(it.value)
                pointList.removeAt(index)
                it.value = pointList.toString()
            }
        }
    }

    /**
     * @deprecated("PsGo暂时不用关键帧相关")
     */
    @Deprecated("PsGo暂时不用关键帧相关")
    fun getSelKeyFramePoint(curTimeMs: Long): PenPointList {
        var pointList: PenPointList = PenPointList()
        // Takes the keyframe found for curTimeMs as stored, with no blending between neighbours.
        val keyFrame = elementData.penPointKeyFrames.findByTime(curTimeMs)
        if (keyFrame != null) {
            pointList = PenPointList.createByString(keyFrame.value)
        }

        //没有关键帧 或 关键帧列表没数据直接使用原始数据
        if (pointList.isEmpty() && elementData.penPoints.isNotEmpty()) {
            pointList = elementData.penPoints
        }
        return pointList
    }

    /**
     * @param curTimeMs Long
     * @param maxTimeMs Long
     * @return PenPointList
     */
    @Deprecated("PsGo暂时不用关键帧相关")
    fun getKeyFramePoint(curTimeMs: Long, maxTimeMs: Long): PenPointList {
        var pointList: PenPointList = PenPointList()
        if (elementData.penPointKeyFrames.isNotEmpty()) {
            // The keyframes around curTimeMs and penPoints in string form go to
            // AVUKeyFrameComputer.compute together with maxTimeMs and curTimeMs, and its string
            // result is parsed back into points.
            val beforeAndAfter = elementData.penPointKeyFrames.findBeforeAndAfterByTime(curTimeMs)
            //计算位置
            pointList = PenPointList.createByString(
                AVUKeyFrameComputer.compute(
                    beforeAndAfter.first, beforeAndAfter.second,
                    elementData.penPoints.toString(), //初始数据
                    maxTimeMs, curTimeMs
                )
            )
        }
        //没有关键帧 或 关键帧列表没数据直接使用原始数据
        if (pointList.isEmpty() && elementData.penPoints.isNotEmpty()) {
            pointList = elementData.penPoints
        }
        return pointList
    }

    /**
     * 按时间顺序插入一个点关键帧
     * @param keyFrame AVUKeyFrame
     */
    @Deprecated("PsGo暂时不用关键帧相关")
    fun addKeyFramePoint(keyFrame: AVUKeyFrame) {
        if (elementData.penPointKeyFrames.isEmpty()) {
            elementData.penPointKeyFrames.add(keyFrame)
        } else {
            // Defaults to appending. The loop moves the index to the first keyframe whose time is
            // equal or later, so a new frame goes ahead of any existing frame with the same time.
            // With times [100, 300], both 200 and 300 give index 1.
            var toAddIndex = elementData.penPointKeyFrames.size
            for ((index, avuKeyFrame) in elementData.penPointKeyFrames.withIndex()) {
                if (avuKeyFrame.timeMs >= keyFrame.timeMs) {
                    toAddIndex = index
                    break
                }
            }
            elementData.penPointKeyFrames.add(toAddIndex, keyFrame)
        }
    }


    override fun createElementRender(coreRender: AVUCoreRender): PenRender {
        // coreRender is not used; the render is bound only to this element.
        return PenRender(this)
    }

    override fun clone(reCreateUUID: Boolean): AVUPenElement {
        // The data clone handles reCreateUUID, and the copy is wrapped in a new element.
        val eleData = elementData.clone(reCreateUUID) as PenEleData
        return AVUPenElement(eleData)
    }

}
