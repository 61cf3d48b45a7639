/*
 * Drives a pen (path) element through the GL SDK core. On a draw, if the native element is not
 * created yet and no creation job is active, runBlocking waits while a canvas-sized bitmap is
 * made, the native pen element is created and its jniUid stored, keyframe points for the current
 * time are pushed, and flashData runs. Later the refresh flag, border changes and flashData resend
 * points, scale, stroke and fill inside doSDKActionOnElementCreated. Each point list goes to the
 * core as one float array with six values per key point.
 */
package com.brareto.engine.avu.element.pen

import android.graphics.Color
import com.brareto.engine.avu.bean.PenPointList
import com.brareto.engine.avu.element.AVUElementRender
import com.brareto.engine.avu.element.FillType
import com.brareto.engine.avu.element.doSDKActionOnElementCreated
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.utils.FileManager
import com.brareto.engine.utils.SizeType
import com.brareto.utils_standard.util.LogUtils
import com.valtara.time3d.render.GLSDKInterface
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class PenRender(element: AVUPenElement) : AVUElementRender<PenEleData>(element) {

    override fun onDrawBefore(arg: AVUCoreRender) {
        if (!element.isAVUCoreEleCreated()) {
            // A job is started only when none exists or the last one is no longer active, so a
            // running creation is not launched twice.
            if (elementCreateJob == null || elementCreateJob?.isActive != true) {
                // runBlocking returns only after the launched child finishes, so creation is done
                // before super.onDrawBefore runs.
                runBlocking {
                    elementCreateJob = launch {
                        val penElement = (element as AVUPenElement)
                        arg.avuProject.coreRender.glSurface?.let {
                            // wh[0] and wh[1] are passed as the width and height of the bitmap.
                            val wh = SizeType.getSizeWH(arg.avuProject.config.canvasConfig.ratio, it.viewport)
                            val fulBmp = FileManager.createFullSizePic(wh[0], wh[1])//创建对应宽高的bmp，gl创建element需要用。
                            //创建时需要先赋个值，初始化gl资源等
                            penElement.jniUid = arg.avuSDKCore._createVgPenEle(fulBmp, 0, 0)

                        }
                        // Points here come from the keyframes at curTimeMs within maxTimeMs, not
                        // straight from penPoints.
                        if (penElement.hasPoints()) {
                            val keyFramePoint = penElement.getKeyFramePoint(arg.timeController.curTimeMs, arg.timeController.maxTimeMs)
                            updatePenPoints(arg, penElement.jniUid, keyFramePoint, penElement.elementData.closePath)
                        }
                        // flashData then sends elementData.penPoints and the scale inside
                        // doSDKActionOnElementCreated, which can replace the keyframe points just
                        // sent.
                        flashData()
                    }
                }
            }
        }

        super.onDrawBefore(arg)
    }


    override fun <V> onEleDataChange(name: String, value: V) {
        val penElement = (element as AVUPenElement)
        when (name) {
            // Only the penNeedGLRefresh property triggers a resend; every name still reaches the
            // super handler.
            PenEleData::penNeedGLRefresh.name -> {
                if (penElement.hasPoints()) {
                    doSDKActionOnElementCreated { render, core ->
                        updatePenPoints(core, penElement.jniUid, penElement.elementData.penPoints, penElement.elementData.closePath)
                        // The scale is sent after the points, using the x, y and z of eleScale.
                        core.setScale(penElement.jniUid, penElement.elementData.eleScale.scaleX, penElement.elementData.eleScale.scaleY, penElement.elementData.eleScale.scaleZ)
                    }
                }
            }
        }
        super.onEleDataChange(name, value)
    }

    override fun onEleBorderChanged() {
        doSDKActionOnElementCreated { render, core ->
            core._setStrokeEnable(element.jniUid, element.elementData.borderSwitch)
            core.setStroke(element.jniUid, element.elementData.borderColor, element.elementData.borderWidth)
            // The fill goes as red, green and blue in 0..1, e.g. a channel of 255 becomes 1.0; the
            // alpha of solidColor is not passed. FILL_NULL removes the colour instead.
            if (element.elementData.colorType != FillType.FILL_NULL) {
                core.setColor_NoTexture(element.jniUid, Color.red(element.elementData.solidColor) / 255f, Color.green(element.elementData.solidColor) / 255f, Color.blue(element.elementData.solidColor) / 255f)
            } else {
                core.removeColor(element.jniUid)
            }
        }
    }

    /**元素key点位
     */
    private fun updatePenPoints(core: GLSDKInterface, jniUid: Int, keyPoints: PenPointList, closePath: Boolean) {
        LogUtils.w("keypoint", keyPoints.toString())
        // A closed path gets one extra slot for a copy of the first point, e.g. 3 closed points
        // give 4 × 6 = 24 floats. With no points the loop never runs, so the array stays all
        // zeros.
        val divideSize = if (closePath) keyPoints.size + 1 else keyPoints.size
        val pointArr = FloatArray(divideSize * 6)//一个数据存放X,Y，左控制点xy，右控制点xy，所以6个float
        for (index in keyPoints.indices) {
            val keyPoint = keyPoints[index]
            pointArr[index * 6] = keyPoint.glX
            pointArr[index * 6 + 1] = keyPoint.glY
            if (keyPoint.isLeftCorner && keyPoint.glCtlLeft != null) {
                keyPoint.glCtlLeft?.let {
                    pointArr[index * 6 + 2] = it[0]
                    pointArr[index * 6 + 3] = it[1]
                }
            } else {
                // When the point is not flagged as a left corner or has no left control, both
                // left-control slots get 20000f.
                pointArr[index * 6 + 2] = 20000f
                pointArr[index * 6 + 3] = 20000f
            }
            if (keyPoint.isRightCorner && keyPoint.glCtlRight != null) {
                keyPoint.glCtlRight?.let {
                    pointArr[index * 6 + 4] = it[0]
                    pointArr[index * 6 + 5] = it[1]
                }
            } else {
                // The right-control slots follow the same rule as the left ones above.
                pointArr[index * 6 + 4] = 20000f
                pointArr[index * 6 + 5] = 20000f
            }

            // For a closed path the last point writes the extra slot from the first six values,
            // e.g. with 3 points, index 2 copies offsets 0..5 into 18..23.
            if (index == keyPoints.size - 1) {
                if (closePath) {//首尾相连
                    pointArr[index * 6 + 6] = pointArr[0]
                    pointArr[index * 6 + 7] = pointArr[1]
                    pointArr[index * 6 + 8] = pointArr[2]
                    pointArr[index * 6 + 9] = pointArr[3]
                    pointArr[index * 6 + 10] = pointArr[4]
                    pointArr[index * 6 + 11] = pointArr[5]
                }
            }
        }
        core.updatePenPoints(jniUid, pointArr)
    }

    private fun updatePenPoints(arg: AVUCoreRender, jniUid: Int, keyPoints: PenPointList, closePath: Boolean) {

        // This overload takes the SDK core from the render and forwards to the other overload.
        updatePenPoints(arg.avuSDKCore, jniUid, keyPoints, closePath)
    }


    /**
     * The current points and scale are resent before the super call.
     */
    override fun flashData() {
        val penElement = (element as AVUPenElement)
        if (penElement.hasPoints()) {
            doSDKActionOnElementCreated { render, core ->
                updatePenPoints(core, penElement.jniUid, penElement.elementData.penPoints, penElement.elementData.closePath)
                core.setScale(penElement.jniUid, penElement.elementData.eleScale.scaleX, penElement.elementData.eleScale.scaleY, penElement.elementData.eleScale.scaleZ)
            }
        }
        super.flashData()
    }
}
