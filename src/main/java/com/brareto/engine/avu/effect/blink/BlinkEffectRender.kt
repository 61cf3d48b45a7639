/*
 * Animates an eye blink by rebuilding eyelid line points before each draw. Once the core effect
 * exists, generateResultPoints checks the effect's view init and fix lines. It then lets
 * addLinePoints rebuild a cached per-eye layout with inserted helper lines, copies that layout,
 * and pulls the eyelid lines together by a factor taken from a repeating timed cycle. The results
 * go back onto the effect as realInitPoints, realEditPoints and realFixPoints. The cached
 * initPoints and fixedPoints persist between frames and are rebuilt only when the effect flags a
 * change or their size stops fitting the current per-eye line count.
 */
package com.brareto.engine.avu.effect.blink

import android.graphics.PointF
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffectRender
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.avu.ext.copy
import com.brareto.engine.avu.ext.copyPoints
import kotlin.random.Random

/**
 * Description: 眨眼效果
 */
class BlinkEffectRender(effect: BlinkEffect) : DynamicParameterEffectRender(effect) {

    /**
     * A 0–999 ms phase shift, fixed per instance once first read, is added to the clock so
     * separate instances start their blink cycle at different points.
     */
    private val randomDelay by lazy { Random.nextLong(0L, 1000L) }

    /**
     * Lines per eye in the effect's view lists: 4, or 6 when the lower eyelid also moves.
     */
    private val eyeLineCount get() = if (effect.lowerEyelidSport) 6 else 4
    /**
     * Lines per eye after addLinePoints inserts its helpers: 3 + 1 + 1 = 5, or 3 + 1 + 1 + 3 = 8
     * with the lower eyelid.
     */
    private val eyeLineFixCount get() = if (effect.lowerEyelidSport) 8 else 5

    /**
     * Cached per-eye layout of eyeLineFixCount lines; the kept lines are the same list objects
     * held in viewInitPoints, and the inserted lines come from copy() and are then shifted.
     */
    private val initPoints = ArrayList<ArrayList<PointF>>()
    /**
     * Same layout built from viewFixPoints and published as realFixPoints.
     */
    private val fixedPoints = ArrayList<ArrayList<PointF>>()

    override fun onDrawBefore(arg: AVUCoreRender) {
        super.onDrawBefore(arg)
        if (isAVUCoreEffectCreated) {
            generateResultPoints(arg)
        }
    }

    private fun addLinePoints(
        list: ArrayList<ArrayList<PointF>>,
        fixList: ArrayList<ArrayList<PointF>>
    ) {
        //生成采样点与编辑点
        if (effect.isInitPointChanged || initPoints.size % eyeLineFixCount != 0 || fixedPoints.size % eyeLineFixCount != 0) {
            initPoints.clear()
            fixedPoints.clear()
            // Scratch first argument for movePoint; only the second point matters here, and this
            // one just absorbs the offsets.
            val movePoint = PointF()
            // Integer division drops a trailing partial group of lines.
            for (index in 0 until list.size / eyeLineCount) {
                initPoints.add(list[0 + eyeLineCount * index])
                initPoints.add(list[1 + eyeLineCount * index])
                initPoints.add(list[2 + eyeLineCount * index])
                fixedPoints.add(fixList[0 + eyeLineCount * index])
                fixedPoints.add(fixList[1 + eyeLineCount * index])
                fixedPoints.add(fixList[2 + eyeLineCount * index])

                val rightEyeLastPoints = list[2 + eyeLineCount * index].copy()
                val rightFixEyeLastPoint = fixList[2 + eyeLineCount * index].copy()
                for (i in rightEyeLastPoints.indices) {
                    movePoint(
                        movePoint,
                        rightEyeLastPoints[i],
                        list[3 + eyeLineCount * index][i],
                        0.01f
                    )
                    movePoint(
                        movePoint,
                        rightFixEyeLastPoint[i],
                        fixList[3 + eyeLineCount * index][i],
                        if (effect.lowerEyelidSport) 0.33f else 0.5f
                    )
                }
                initPoints.add(rightEyeLastPoints)
                fixedPoints.add(rightFixEyeLastPoint)

                if (effect.lowerEyelidSport) {
                    val rightLowerEyelidLastPoints = list[3 + eyeLineCount * index].copy()
                    val rightFixLowerEyelidLastPoints = fixList[3 + eyeLineCount * index].copy()
                    for (i in rightLowerEyelidLastPoints.indices) {
                        movePoint(
                            movePoint,
                            rightLowerEyelidLastPoints[i],
                            list[2 + eyeLineCount * index][i],
                            0.01f
                        )
                        movePoint(
                            movePoint,
                            rightFixLowerEyelidLastPoints[i],
                            fixList[2 + eyeLineCount * index][i],
                            0.33f
                        )
                    }

                    initPoints.add(rightLowerEyelidLastPoints)
                    initPoints.add(list[3 + eyeLineCount * index])
                    initPoints.add(list[4 + eyeLineCount * index])
                    initPoints.add(list[5 + eyeLineCount * index])

                    fixedPoints.add(rightFixLowerEyelidLastPoints)
                    fixedPoints.add(fixList[3 + eyeLineCount * index])
                    fixedPoints.add(fixList[4 + eyeLineCount * index])
                    fixedPoints.add(fixList[5 + eyeLineCount * index])
                } else {
                    initPoints.add(list[3 + eyeLineCount * index])
                    fixedPoints.add(fixList[3 + eyeLineCount * index])
                }
            }
            // Clears the flag and exposes the rebuilt layout as the effect's realInitPoints.
            effect.isInitPointChanged = false
            effect.realInitPoints = initPoints
        }
    }

    override val effect: BlinkEffect
        get() = super.effect as BlinkEffect


    private fun generateResultPoints(arg: AVUCoreRender) {
        //重新生成采样点 和定位点
        val initPoints = effect.viewInitPoints
        // Needs at least one full eye of lines and more than 2 points on the first line, because
        // the blink loop skips the first and last point.
        if(initPoints.isEmpty() || initPoints.size < eyeLineCount || initPoints[0].size <= 2) return
        val fixPoints = effect.viewFixPoints
        if(fixPoints.isEmpty() || fixPoints.size < eyeLineCount || fixPoints[0].size <= 2) return

        //数量不可能不相等，防副作用
        if(initPoints.size != fixPoints.size) return

        addLinePoints(initPoints, fixPoints)

        // Edits go into the list returned by copyPoints, while target positions are read from the
        // cached this.initPoints.
        var editPoints: ArrayList<ArrayList<PointF>> = this.initPoints.copyPoints()
        val blinkSpeed = (effect.blinkSpeed * 1000).toLong()//闭眼时间
        val blinkIntervalTime = (effect.blinkIntervalTime * 1000).toLong()//每隔几秒
        val eyeCloseTime = (effect.eyeCloseTime * 1000).toLong()//闭眼几秒

        val currentMillis = arg.timeController.curTimeMs
        // One cycle is open for the interval, closing over blinkSpeed, shut for eyeCloseTime, then
        // opening over blinkSpeed.
        val totalTime = 2 * blinkSpeed + blinkIntervalTime + eyeCloseTime
        val usedTime = (currentMillis + randomDelay) % totalTime

        // With blinkSpeed 0.2 s, interval 3 s and close 0.1 s, the total is 3500 ms. usedTime 3100
        // gives (3100-3000)/200 = 0.5, 3250 gives 1, and 3350 gives 1 - 50/200 = 0.75.
        val closureDegree: Float =
            //未闭眼的状态，闭眼度为0
            if (0 <= usedTime && usedTime < blinkIntervalTime) 0f
            else if (blinkIntervalTime <= usedTime && usedTime < blinkIntervalTime + blinkSpeed) {
                (usedTime - blinkIntervalTime) / blinkSpeed.toFloat()
            } else if (blinkIntervalTime + blinkSpeed <= usedTime && usedTime < blinkIntervalTime + blinkSpeed + eyeCloseTime
            ) {
                1f
            } else { //已睁开
                1 - (usedTime - blinkIntervalTime - blinkSpeed - eyeCloseTime) / blinkSpeed.toFloat()
            }

        val closeValue: Float = closureDegree * (effect.closureDegree / 100)
        // Skips the first and last point of each line, so the eye corners stay fixed.
        for (x in 1 until this.initPoints[0].size - 1) {
            for (lineIndex in 0 until this.initPoints.size / eyeLineFixCount) {
                // With the lower eyelid, the upper lid covers (1 - eyelidWeights/100) of the gap
                // and the lower lid the rest. At eyelidWeights 30 and full closure they move 70%
                // and 30% and meet.
                val weightsValue = if (effect.lowerEyelidSport) {
                    closeValue * (1 - effect.eyelidWeights / 100f)
                } else {
                    closeValue
                }

                try {
                    val indexCount = if (effect.lowerEyelidSport) {
                        5
                    } else {
                        4
                    }
                    movePoint(
                        editPoints[1 + eyeLineFixCount * lineIndex][x],
                        editPoints[2 + eyeLineFixCount * lineIndex][x],
                        this.initPoints[eyeLineFixCount * lineIndex + indexCount][x],
                        weightsValue
                    )
                    if (effect.lowerEyelidSport) {
                        movePoint(
                            editPoints[6 + eyeLineFixCount * lineIndex][x],
                            editPoints[5 + eyeLineFixCount * lineIndex][x],
                            this.initPoints[2 + eyeLineFixCount * lineIndex][x],
                            effect.eyelidWeights / 100f * closeValue
                        )
                    }
                } catch (e: Exception) {
                    // An indexing failure abandons the frame before publishing, so the effect
                    // keeps the edit points it already held.
                    e.printStackTrace()
                    return
                }
            }
        }

        effect.realEditPoints = editPoints
        effect.realFixPoints = fixedPoints
    }

    /**
     * The offset is measured from to, and from receives the same shift; a zero weight returns
     * early.
     */
    private fun movePoint(from: PointF, to: PointF, x: Float, y: Float, weights: Float = 1f) {
        if(weights == 0f) return
        // 以 to 为基准计算偏移，from 与 to 同步移动
        val pointX = (x - to.x) * weights
        val pointY = (y - to.y) * weights
        from.offset(pointX, pointY)
        to.offset(pointX, pointY)
    }

    private fun movePoint(from: PointF, to: PointF, target: PointF, weights: Float = 1f){
        movePoint(from, to, target.x, target.y, weights)
    }
}
