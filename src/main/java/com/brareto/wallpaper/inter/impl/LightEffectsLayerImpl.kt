/*
 * Manages a light-effects layer that uses an existing engine group element as its root. Animation
 * effects created through it are mask animation effects drawn on that group, kept in a concurrent
 * list and destroyed when removed. Clip, alpha, scale, rotation and offset values are read from,
 * or written to, the group element's data, so the layer keeps no copy of them. Offsets are scaled
 * from engine units to pixels. Bounds are fetched on the main dispatcher and retried after a
 * render until they are measured.
 */
package com.brareto.wallpaper.inter.impl

import androidx.lifecycle.MutableLiveData

import com.brareto.utils_standard.util.ToastUtils
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.widget.AVUEleBound
import com.brareto.wallpaper.inter.EleShapeKeyFrame
import com.brareto.wallpaper.inter.IEffectsLayer
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.LayerType

import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * parentElement is both the root for new effects and the value returned by groupElement.
 */
class LightEffectsLayerImpl(
    override val elementWidth: Int,
    override val elementHeight: Int,
    val parentElement: AVUGroupElement,
    private val avuProject: AVUProject
) : IEffectsLayer {

    override var isBoundChildLayer = false
    override var groupType: Int = 0
    override var isGroup = false
    /**
     * Holds the one bound listener currently registered on the group element, so that it can be
     * unregistered when a new one replaces it.
     */
    private var listener: ((bound: AVUEleBound) -> Unit)? = null
    override var canCheck: Boolean = true


    /**
     * The same object as parentElement; every effect created here attaches to it.
     */
    private val rootGroupEle: AVUGroupElement = parentElement

    //光效列表
    override val animEffects: CopyOnWriteArrayList<IWallpaperEffect> = CopyOnWriteArrayList()

    // 当前图层是否被选中
    override var isCheck: MutableLiveData<Boolean> = MutableLiveData(false)

    // 是否被裁剪到底部
    override var isClipBtm: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Builds the effect synchronously, stores it and reports success on the calling thread;
     * sourceDir is not passed on to the effect.
     */
    override fun createAnimEffect(
        effectId: Int,
        effectName: String?,
        guideId: String?,
        isNew: Boolean,
        isSupportMask: Boolean,
        sourceDir: String?,
        previewImg: String?,
        defaultParamValue: List<LinkedHashMap<String, String>>?,
        paramSortValue: List<LinkedHashMap<String, String>>?,
        createSuccess: (animEffect: IWallpaperEffect) -> Unit,
        createFailed: (errCode: Int) -> Unit
    ) {
        // The root group is passed as the main picture element, so the effect renders over the
        // whole group.
        val resEffect = createAnimEffectById(
            rootGroupEle, effectId, effectName,
            guideId, isSupportMask, defaultParamValue, paramSortValue, previewImg
        )
        // The effect is added before the callback runs, so the callback already sees it in
        // animEffects and in the previewImg getter.
        animEffects.add(resEffect)
        createSuccess.invoke(resEffect)
    }

    override fun createMediaEditEffect(
        effectId: Int,
        effectName: String?,
        isNew: Boolean,
        previewImg: String?,
        defaultParamValue: List<LinkedHashMap<String, String>>?,
        paramSortValue: List<LinkedHashMap<String, String>>?,
        createSuccess: (mediaEffect: IWallpaperEffect) -> Unit,
        createFailed: (errCode: Int) -> Unit
    ) {
        // Shows a short toast and invokes neither callback.
        ToastUtils.showShort("暂不支持该操作")
    }

    private fun createAnimEffectById(
        mainPicEle: AVUElement<*, *>,
        effectId: Int,
        effectName: String?,
        guideId: String?,
        isSupportMask: Boolean,
        defaultParamValue: List<LinkedHashMap<String, String>>?,
        paramSortValue: List<LinkedHashMap<String, String>>?,
        previewImg: String?
    ): WallpaperMaskAnimEffectImpl {
        return WallpaperMaskAnimEffectImpl(
            effectId,
            effectName,
            guideId,
            avuProject,
            mainPicEle,
            defaultParamValue,
            paramSortValue,
            previewImg,
            isSupportMask = isSupportMask
        )
    }

    /**
     * onDestroy runs only when the effect was actually in the list, so removing it a second time,
     * or removing an effect from another layer, does not destroy it again; null is ignored.
     */
    override fun removeAnimEffect(effect: IWallpaperEffect?) {
        if (effect != null) {
            if (animEffects.remove(effect)) {
                effect.onDestroy()
            }
        }
    }

    override fun removeMediaEditEffect(effect: IWallpaperEffect?) {
        ToastUtils.showShort("暂不支持该操作")
    }

    override fun addFilter(path: String, filterStrength: Float) {
    }

    override fun removeFilter() {
    }

    override fun changeFilterVisible(visible: Boolean) {

    }

    override fun changeFilterStrength(filterStrength: Float) {

    }

    /**
     * The flag lives in the group element's data, so other code that reads that data sees the same
     * value.
     */
    override var isClipLayer: Boolean
        get() = groupElement.elementData.isLayerClip
        set(value) {
            groupElement.elementData.isLayerClip = value
        }


    override var previewImg: String? = null
        get() {
        // Returns the first effect's preview when at least one effect exists. With no effect it
        // returns null.
        return if (animEffects.size >= 1) {
            animEffects[0].previewImg
        } else {
            null
        }
    }

    override val type: LayerType get() {
        return LayerType.LightEffects
    }


    override val groupElement: AVUElement<*, *> get() {
        return parentElement
    }

    override fun setSourceFile(filePath: String) {

    }

    override fun offset(x: Float, y: Float) {
    }

    override fun resetOffset() {
    }

    override fun setOffset(x: Float, y: Float) {

    }

    /**
     * surfaceScale falls back to 1 when there is no GL surface; for example, an offsetX of 0.5
     * with surfaceScale 2 and glUnitPixel 100 gives 100.
     */
    override val offsetX: Float get() {
        val offset = groupElement.elementData.eleOffset
        val surfaceScale = avuProject.coreRender.glSurface?.surfaceScale ?: 1f
        val glUnitPixel = avuProject.coreRender.glUnitPixel
        return offset.offsetX * surfaceScale * glUnitPixel
    }

    override val offsetY: Float get() {
        val offset = groupElement.elementData.eleOffset
        val surfaceScale = avuProject.coreRender.glSurface?.surfaceScale ?: 1f
        val glUnitPixel = avuProject.coreRender.glUnitPixel
        // The sign is flipped; for example, an offsetY of 0.25 with scale 1 and glUnitPixel 100
        // returns -25.
        return -offset.offsetY * surfaceScale * glUnitPixel
    }

    override fun setRotate(angleX: Float?, angleY: Float?, angleZ: Float?) {

    }

    override fun setRotateCenter(centerX: Float?, centerY: Float?, centerZ: Float?) {

    }

    override fun setScale(scaleX: Float?, scaleY: Float?, scaleZ: Float?) {

    }

    /**
     * Scales are returned as raw element data, without the pixel conversion that the offsets use.
     */
    override val scaleX: Float get() {
        return groupElement.elementData.eleScale.scaleX
    }

    override val scaleY: Float get() {
        return groupElement.elementData.eleScale.scaleY
    }

    override val scaleZ: Float get() {
        return groupElement.elementData.eleScale.scaleZ
    }

    override val rotateZ: Float get() {
        return groupElement.elementData.eleRotation.angleZ
    }

    override var alpha: Float
        get() = groupElement.elementData.alpha
        set(alpha) {
            groupElement.elementData.alpha = alpha
        }

    /**
     * If the bound is empty, this requests a render and posts a new call of itself to the
     * renderer; the chain repeats until a non-empty bound arrives or the scope is cancelled.
     */
    override fun getElementBound(scope: CoroutineScope, boundCallback: (AVUEleBound) -> Unit) {
        scope.launch(Dispatchers.Main) {
            // This check is what ends the retry chain once the caller's scope is cancelled.
            if (!scope.isActive) {
                return@launch
            }
            // Only this unadjusted rectangle decides whether the bound has been measured yet.
            val boundRect = groupElement.elementData.boundPoint.toRectFNoFixSize()
            if (!boundRect.isEmpty) {
                scope.launch(Dispatchers.Main) {
                    // The view-space bound is computed inside the nested coroutine, just before
                    // the callback runs.
                    boundCallback.invoke(groupElement.elementData.boundPoint.toEleInViewBound())
                }
            } else {
                // bound not measured yet: render a frame and retry afterwards
                avuProject.coreRender.requestRender()
                // Each retry starts a fresh coroutine in the same scope, so the active check above
                // runs again.
                avuProject.coreRender.post {
                    getElementBound(
                        scope, boundCallback
                    )
                }
            }
        }
    }

    override fun addElementBoundChangeListener(listener: (bound: AVUEleBound) -> Unit) {
        // Inside apply, this is the old listener; unregistering it keeps repeated calls from
        // stacking listeners on the group element.
        this.listener?.apply {
            groupElement.removeEleBoundChangedListener(this)
        }
        this.listener = listener
        groupElement.addEleBoundChangeListener(listener)
    }

    override fun createEleShapeKeyFrame(): EleShapeKeyFrame? {
        return null
    }

    override fun delete() {
    }
}
