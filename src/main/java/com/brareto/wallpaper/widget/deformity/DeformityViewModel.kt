/*
 * Holds one DistortionEffect and its project as the edit target, and converts the effect's grid
 * points between normalized effect coordinates and surface pixels. Reading takes the grid at a
 * time, scales it to pixels, shifts it by an offset and folds it into rows. The apply methods
 * reverse those steps before writing result or initial points back. Keyframe changes go to the
 * effect first, then their times are emitted on shared flows from the project's lifecycle
 * coroutine. init or reset must run before the other calls.
 */
package com.brareto.wallpaper.widget.deformity

import android.graphics.PointF
import com.brareto.engine.avu.effect.avuProject
import com.brareto.engine.avu.effect.doOnParamGenerated
import com.brareto.engine.avu.effect.super_distortion.def.DistortionEffect
import com.brareto.engine.avu.effect.super_distortion.def.DistortionKeyFrame
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.engine.launchOnLifecycle
import com.brareto.engine.avu.ext.expansion
import com.brareto.engine.avu.ext.fold
import kotlinx.coroutines.flow.MutableSharedFlow

class DeformityViewModel {

    // 当前编辑的对象
    private var avuProject: AVUProject? = null
    /**
     * Null until init or reset runs; most methods return early while it is null, but
     * createKeyFrame throws.
     */
    internal var distortionEffect: DistortionEffect? = null

    /**
     * 关键帧添加事件
     */
    internal val keyFrameCreateEvent = MutableSharedFlow<Long>()

    /**
     * 关键帧删除事件
     */
    private val keyFrameDeleteEvent = MutableSharedFlow<Long>()

    // 曲面的行列
    private val rows: Int = 2
    /**
     * These fixed 2x2 values are used only when folding read points; the apply methods take their
     * sizes from the edited grid.
     */
    private val cols: Int = 2


    fun init(effect: DistortionEffect) {
        // 设置编辑目标
        this.distortionEffect = effect
        this.avuProject = effect.avuProject
    }

    fun reset(effect: DistortionEffect) {
        // 设置编辑目标
        this.distortionEffect = effect
        this.avuProject = effect.avuProject
        this.clearKeyFrame()

        avuProject?.launchOnLifecycle {
            effect.keyFrames.forEach {
                keyFrameCreateEvent.emit(it.timeMs)
            }
        }
    }

    /**
     * The time defaults to the project's current time, or 0 when there is no project. For example,
     * a normalized (0.5, 0.25) on a 1080x1920 viewport at scale 1 becomes (540, 480) before the
     * offset is added.
     */
    fun getEditPointsByKeyFrame(offsetX: Float = 0F, offsetY: Float = 0F, curTime: Long = avuProject?.timeController?.curTimeMs?: 0): ArrayList<ArrayList<PointF>> {
        val effect = distortionEffect ?: return ArrayList()
        val viewPoints = effectPointToViewPoint(effect.getResultGridListByTime(curTime))
        viewPoints.forEach {
            it.offset(offsetX, offsetY)
        }
        return viewPoints.fold(rows, cols)
    }

    fun applyEditPoint(editPoints: ArrayList<ArrayList<PointF>>, offsetX: Float = 0F, offsetY: Float = 0F) {
        // 应用编辑结果
        val effect = distortionEffect ?: return
        // These shadow the 2x2 fields; an empty grid gives 0 columns.
        val rows = editPoints.size
        val cols = editPoints.getOrNull(0)?.size ?: 0

        val viewPoints = editPoints.expansion()
        viewPoints.forEach {
            // Subtracting the offset undoes the shift added when the points were read, so only
            // surface-relative pixels get normalized.
            it.offset(-offsetX, -offsetY)
        }
        val effectPoints = viewPointToEffectPoint(viewPoints).fold(rows, cols)
        effect.updateResultPoints(effectPoints) { }
    }

    fun applyInitPoint(editPoints: ArrayList<ArrayList<PointF>>, offsetX: Float = 0F, offsetY: Float = 0F) {
        // 参数生成后应用初始控制点
        distortionEffect?.doOnParamGenerated {
            val rows = editPoints.size
            val cols = editPoints.getOrNull(0)?.size ?: 0
            // 设置行列
            applyRowsCols(rows, cols)
            // 展开控制点
            val viewPoints = editPoints.expansion()
            viewPoints.forEach {
                it.offset(-offsetX, -offsetY)
            }
            val effectPoints = viewPointToEffectPoint(viewPoints)
            // 按行列更新初始控制点
            distortionEffect?.updateInitPoints(effectPoints.fold(rows, cols))
        }
    }


    /**
     * Rows map to nodeCountX and columns map to nodeCountY.
     */
    internal fun applyRowsCols(rows: Int, cols: Int) {
        // 设置行列
        distortionEffect?.nodeCountX = rows
        distortionEffect?.nodeCountY = cols
    }

    /**
     * 建立一个关键帧
     */
    fun createKeyFrame(): DistortionKeyFrame? {
        // Throws if no effect has been set.
        val keyFrame = distortionEffect!!.createKeyFrame(null)
        avuProject?.launchOnLifecycle {
            keyFrameCreateEvent.emit(keyFrame.timeMs)
        }
        return keyFrame
    }

    /**
     * 删除一个关键帧
     */
    fun deleteKeyFrame(timeMs: Long) {
        val effect = distortionEffect ?: return
        // When no keyframe exists at timeMs, nothing is emitted.
        val keyFrame = effect.deleteKeyFrame(timeMs) ?: return
        avuProject?.launchOnLifecycle {
            keyFrameDeleteEvent.emit(keyFrame.timeMs)
        }
    }

    /**
     * 清空所有关键帧
     */
    fun clearKeyFrame() {
        val result = distortionEffect?.clearKeyFrame() ?: return
        if (result) {
            avuProject?.launchOnLifecycle {
                // -1 signals that every keyframe was cleared, instead of a single time.
                keyFrameDeleteEvent.emit(-1)
            }
        }
    }


    // viewPointToEffectPoint 界面像素点转算法归一化点
    internal fun viewPointToEffectPoint(viewPoints: ArrayList<PointF>): ArrayList<PointF> {
        // Each missing surface value falls back to 1, which leaves the points unscaled. With a
        // 1080-wide viewport at scale 1, an x of 540 becomes 0.5.
        val surfaceScale = avuProject?.coreRender?.glSurface?.surfaceScale ?: 1F
        val surfaceH = (avuProject?.coreRender?.glSurface?.viewport?.height ?: 1)
        val surfaceW = (avuProject?.coreRender?.glSurface?.viewport?.width ?: 1)

        val list = ArrayList<PointF>()
        viewPoints.forEach {
            list.add(PointF(it.x / (surfaceW * surfaceScale), it.y / (surfaceH * surfaceScale)))
        }
        return list
    }

    // effectPointToViewPoint 算法归一化点转界面像素点
    private fun effectPointToViewPoint(effectPoints: ArrayList<PointF>): ArrayList<PointF> {
        val surfaceScale = avuProject?.coreRender?.glSurface?.surfaceScale ?: 1F
        val surfaceH = (avuProject?.coreRender?.glSurface?.viewport?.height ?: 1)
        val surfaceW = (avuProject?.coreRender?.glSurface?.viewport?.width ?: 1)

        val list = ArrayList<PointF>()
        effectPoints.forEach {
            // This is the inverse of viewPointToEffectPoint and uses the same fallbacks of 1.
            list.add(PointF(it.x * (surfaceW * surfaceScale), it.y * (surfaceH * surfaceScale)))
        }
        return list
    }

}
