/*
 * Connects an on-screen grid editor to a distortion effect. Edit points arrive as rows of
 * view-pixel coordinates; they are flattened, shifted back by an offset, divided by viewport size
 * times surface scale, folded back into rows and written to the effect. Reads run the same path in
 * reverse for a chosen time. The effect sits in a nullable field set by init or reset, so most
 * calls do nothing without it. Key frame changes are announced on two shared flows.
 */
package com.brareto.wallpaper.widget.deformity

import android.graphics.PointF
import androidx.lifecycle.viewModelScope
import com.brareto.engine.avu.effect.doOnParamGenerated
import com.brareto.engine.avu.effect.super_distortion.def.DistortionEffect
import com.brareto.engine.avu.effect.super_distortion.def.DistortionKeyFrame
import com.brareto.engine.avu.ext.expansion
import com.brareto.engine.avu.ext.fold
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DeformityViewModel0 : BaseViewModel() {

    /**
     * Must be assigned before any coordinate conversion, and before calling
     * getEditPointsByKeyFrame without curTime, because that default reads it at call time.
     */
    lateinit var mEngineViewModel: WallpaperEngineViewModel

    private var distortionEffect: DistortionEffect? = null
    fun init(effect: DistortionEffect) {
        this.distortionEffect = effect
    }

    /**
     * Swaps in the new effect and runs clearKeyFrame on it. It then emits each time in its
     * keyFrames on keyFrameCreateEvent from a coroutine.
     */
    fun reset(effect: DistortionEffect) {
        distortionEffect = effect
        clearKeyFrame()
        viewModelScope.launch {
            effect.keyFrames.forEach {
                keyFrameCreateEvent.emit(it.timeMs)
            }
        }
    }

    /**
     * Writes the effect's drawInitPoints back as its result points, with the flag set to true.
     */
    fun reset() {
        val distortionEffect = distortionEffect ?: return
        val srcList = distortionEffect.drawInitPoints
        distortionEffect.updateResultPoints(srcList, true) {
            LogUtils.w("reset------->")
        }
    }

    /**
     * Fixed 2 by 2 shape used only when folding points read back; applyEditPoint takes its shape
     * from the input instead.
     */
    private val rows = 2
    private val cols = 2

    fun getEditPointsByKeyFrame(
        offsetX: Float = 0f,
        offsetY: Float = 0f,
        curTime: Long = mEngineViewModel.avuProject.timeController.curTimeMs
    ): ArrayList<ArrayList<PointF>> {
        val distortionEffect = this.distortionEffect ?: return arrayListOf()
        // Scales normalized points to pixels, then adds the offset. With a 1080 by 1920 viewport
        // at scale 1, (0.5, 0.25) becomes (540, 480).
        val result = effectPointToViewPoint(distortionEffect.getResultGridListByTime(curTime))
        result.forEach { it.offset(offsetX, offsetY) }
        return result.fold(rows, cols)
    }

    fun applyEditPoint(
        editPoints: ArrayList<ArrayList<PointF>>,
        offsetX: Float = 0f,
        offsetY: Float = 0f
    ) {
        val distortionEffect = this.distortionEffect ?: return
        val rows = editPoints.size
        // The column count comes from the first row, so an empty input gives 0 rows and 0 columns.
        val cols = editPoints.getOrNull(0)?.size ?: 0
        val srcList = editPoints.expansion()
        // Subtracts the offset that getEditPointsByKeyFrame added, so points read and written back
        // line up.
        srcList.forEach { it.offset(-offsetX, -offsetY) }
        val srcPoints = viewPointToEffectPoint(srcList)
        val resultEditPoints = srcPoints.fold(rows, cols)

        distortionEffect.updateResultPoints(resultEditPoints) {
        }
    }

    fun applyInitPoint(
        editPoints: ArrayList<ArrayList<PointF>>,
        offsetX: Float = 0f,
        offsetY: Float = 0f
    ) {
        // Work is deferred until the effect's parameters are generated. The node counts are set
        // from the grid shape before the init points are written.
        distortionEffect?.doOnParamGenerated {
            val rows = editPoints.size
            val cols = editPoints.getOrNull(0)?.size ?: 0
            applyRowsCols(rows, cols)
            val srcList = editPoints.expansion()
            srcList.forEach { it.offset(-offsetX, -offsetY) }
            val srcPoints = viewPointToEffectPoint(srcList)
            val resultEditPoints = srcPoints.fold(rows, cols)
            distortionEffect?.updateInitPoints(resultEditPoints)
        }
    }

    private fun applyRowsCols(rows: Int, cols: Int) {
        distortionEffect?.nodeCountX = rows
        distortionEffect?.nodeCountY = cols
    }

    fun createKeyFrame(): DistortionKeyFrame {
        // Throws if no effect has been set, unlike the other methods.
        val keyFrame = distortionEffect!!.createKeyFrame(null)
        viewModelScope.launch {
            keyFrameCreateEvent.emit(keyFrame.timeMs)
        }
        return keyFrame
    }

    fun deleteKeyFrame(timeMs: Long) {
        val distortionEffect = this.distortionEffect ?: return
        val delete = distortionEffect.deleteKeyFrame(timeMs)
        if (delete != null) {
            viewModelScope.launch {
                keyFrameDeleteEvent.emit(delete.timeMs)
            }
        }
    }

    fun clearKeyFrame() {
        // A delete event is sent only when clearKeyFrame reports true, and -1 stands for all key
        // frames.
        if (distortionEffect?.clearKeyFrame() == true) {
            viewModelScope.launch {
                keyFrameDeleteEvent.emit(-1L)
            }
        }
    }

    /**
     * These flows have no replay or buffer, so each emit suspends until current collectors take
     * the value, and a value emitted with no collector is dropped.
     */
    val keyFrameCreateEvent = MutableSharedFlow<Long>()
    val keyFrameDeleteEvent = MutableSharedFlow<Long>()


    private fun viewPointToEffectPoint(viewPoints: ArrayList<PointF>): ArrayList<PointF> {
        val avuProject = mEngineViewModel.avuProject
        // A missing surface falls back to scale 1 and size 1. Otherwise, with width 1080 at scale
        // 1, x 540 maps to 0.5.
        val surfaceScale = avuProject.coreRender.glSurface?.surfaceScale ?: 1f
        val height = avuProject.coreRender.glSurface?.viewport?.height ?: 1
        val width = avuProject.coreRender.glSurface?.viewport?.width ?: 1
        val n = ArrayList<PointF>()
        viewPoints.forEach {
            val x = it.x / (width * surfaceScale)
            val y = it.y / (height * surfaceScale)
            val nPointF = PointF(x, y)
            n.add(nPointF)
        }
        return n

    }


    private fun effectPointToViewPoint(effectPoints: ArrayList<PointF>): ArrayList<PointF> {
        val avuProject = mEngineViewModel.avuProject
        val surfaceScale = avuProject.coreRender.glSurface?.surfaceScale ?: 1f
        val height = avuProject.coreRender.glSurface?.viewport?.height ?: 1
        val width = avuProject.coreRender.glSurface?.viewport?.width ?: 1
        val n = ArrayList<PointF>()
        effectPoints.forEach {
            val x = it.x * (width * surfaceScale)
            val y = it.y * (height * surfaceScale)
            val nPointF = PointF(x, y)
            n.add(nPointF)
        }
        return n
    }
}
