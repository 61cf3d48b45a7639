/*
 * Wraps a QR-code group element in an AVU project as a wallpaper material effect. `waitEleCreate`
 * loads the QR image, attaches it under `parentElement` and assigns `realEle`. Assigning a
 * non-null `realEle` completes a deferred, and `getEffectParams` waits on that deferred. The
 * transform members convert between view pixels and element units using the surface scale and
 * `glUnitPixel`, with Y flipped. Most members read the element through `realEle!!`, so they need
 * the element from the constructor or from a successful `waitEleCreate` first.
 */
package com.brareto.wallpaper.inter.impl

import android.graphics.PointF
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.AVUElementOffset
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.group.AVUQRCodeGroupElement
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.qrcode.readQRCodeImg
import com.brareto.engine.avu.widget.AVUEleBound
import com.brareto.wallpaper.inter.EleShapeKeyFrame
import com.brareto.wallpaper.inter.IWallpaperMaterialEffect
import com.brareto.utils_standard.util.LogUtils
import com.valtara.time3d.render.GLSDKInterface
import java.util.LinkedHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class WallpaperQrMaterialEffectImpl(
    override var previewImg: String?,
    private val qrFileUrl: String?,
    override val effectId: Int,
    override var effectName: String?,
    override var guideId: String?,
    protected val parentElement: AVUGroupElement,
    private val avuProject: AVUProject,
    private val supportScale: Boolean,
    override var defaultParamValue: List<LinkedHashMap<String, String>>?,
    override var paramSortValue: List<LinkedHashMap<String, String>>?,
    defaultGroupElement: AVUQRCodeGroupElement? = null,
) : IWallpaperMaterialEffect {
    override var extentMask: String? = null
    override var maskPicFile: String? = null
    override var groupType: Int = 0
    override var isGroup: Boolean = false
    override var isBoundChildLayer: Boolean = false
    override var isSupportMask: Boolean = false
    override var canCheck: Boolean = true

    /**
     * A property initializer does not run the setter, so a constructor-supplied element does not
     * complete `eleCreated`. Only later non-null assignments do; a second `complete` call has no
     * effect.
     */
    var realEle: AVUQRCodeGroupElement? = defaultGroupElement
        set(value) {
            field = value
            if (value != null) eleCreated.complete(Unit)
        }

    /**
     * Signals that `realEle` has been assigned, so coroutines in `getEffectParams` that started
     * before loading can resume.
     */
    private val eleCreated = CompletableDeferred<Unit>()

    /**
     * The value is kept even when no element exists yet, so `waitEleCreate` can apply it to the
     * element once it loads.
     */
    override var isVisible: Boolean = true
        set(value) {
            field = value
            realEle?.elementData?.isVisible = value
        }

    override var isCheck: MutableLiveData<Boolean> = MutableLiveData(false)

    override var isClipBtm: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Reads and writes the clip flag straight on the element, so it throws while `realEle` is
     * null.
     */
    override var isClipLayer: Boolean
        get() = groupElement.elementData.isLayerClip
        set(value) {
            groupElement.elementData.isLayerClip = value
        }

    /**
     * `element` and `groupElement` return the same object. The non-null assertion throws a
     * NullPointerException before the element is assigned.
     */
    override val element: AVUElement<*, *>
        get() = realEle!!

    override val groupElement: AVUElement<*, *>
        get() = realEle!!


    override val isSupportScale get() = supportScale


    /**
     * Returns null on success, or the exception message on failure; that message may itself be
     * null. A null `qrFileUrl` and a failed cast are both caught here. The name and visibility are
     * set before the element is attached, and `realEle` is assigned last, so waiters resume only
     * after attachment.
     */
    suspend fun waitEleCreate(): String? {
        try {
            //加载二维码
            val eleElement =
                avuProject.readQRCodeImg(qrFileUrl!!) as AVUQRCodeGroupElement
            effectName?.let {
                eleElement.elementData.name = it
            }
            eleElement.elementData.isVisible = isVisible
            parentElement.addElement(eleElement)
            realEle = eleElement
        } catch (e: Exception) {
            return e.message
        }
        return null
    }


    /**
     * Runs on the project's lifecycle scope and suspends until the element exists. It raises the
     * `max` of the two named parameters to 255 and then hands the whole list to `block`. If that
     * scope is cancelled first, `block` is never called.
     */
    override fun getEffectParams(block: (List<AVUEffectParam>) -> Unit) {
        //此处需要等待
        avuProject.lifecycleOwner.lifecycleScope.launch {
            // Suspends on the lifecycle scope until realEle has been assigned,
            // so the parameters are only read once the QR element exists.
            if (realEle == null) {
                eleCreated.await()
            }
            realEle?.getQRCodeEffectParams {
                it.find { p -> p.name == "particlesNumber" }?.let { param ->
                    param.max = 255f
                }
                it.find { p -> p.name == "rspread" }?.let { param ->
                    param.max = 255f
                }
                block.invoke(it)
            }

        }
    }


    /**
     * Gives the same list as `getEffectParams`, since the QR element exposes a single parameter
     * set.
     */
    override fun getAllEffectParams(block: (List<AVUEffectParam>) -> Unit) {
        getEffectParams(block)
    }


    override fun createEleShapeKeyFrame(): EleShapeKeyFrame? = null

    /**
     * Does nothing when no element was loaded. The element is detached from the parent at once,
     * but its removal from the project is queued on the render thread. `realEle` is not cleared,
     * so a repeat call repeats both removals.
     */
    override fun onDestroy() {
        val ele = realEle ?: return
        parentElement.removeElement(ele)
        avuProject.coreRender.post {
            avuProject.removeElement(ele)
        }
    }

    override fun delete() {
        onDestroy()
    }

    /**
     * Turns a pixel delta into element units by dividing by the surface scale (1 without a
     * surface) and by `glUnitPixel`, with Y negated. For example, x=30 with scale 1.5 and zoom 10
     * adds 2 to `offsetX`, and y=30 subtracts 2 from `offsetY`.
     */
    override fun offset(x: Float, y: Float) {
        val originOffset = groupElement.elementData.eleOffset
        val scale = avuProject.coreRender.glSurface?.surfaceScale ?: 1F
        val zoom = avuProject.coreRender.glUnitPixel
        originOffset.offsetX += x / scale / zoom
        originOffset.offsetY += -y / scale / zoom
        groupElement.elementData.eleOffset = originOffset
    }

    /**
     * Same conversion as `offset`, but it replaces the stored position instead of adding to it.
     */
    override fun setOffset(x: Float, y: Float) {
        val originOffset = groupElement.elementData.eleOffset
        val scale = avuProject.coreRender.glSurface?.surfaceScale ?: 1F
        val zoom = avuProject.coreRender.glUnitPixel
        originOffset.offsetX = x / scale / zoom
        originOffset.offsetY = -y / scale / zoom
        groupElement.elementData.eleOffset = originOffset
    }

    /**
     * Inverse of `setOffset`: a stored 2 with scale 1.5 and zoom 10 gives back 30 pixels.
     */
    override val offsetX: Float get() {
        val originOffset = groupElement.elementData.eleOffset
        val scale = avuProject.coreRender.glSurface?.surfaceScale ?: 1F
        val zoom = avuProject.coreRender.glUnitPixel
        return originOffset.offsetX * scale * zoom
    }

    /**
     * The stored Y is negated back, so the `y` passed to `setOffset` round-trips unchanged.
     */
    override val offsetY: Float get() {
        val originOffset = groupElement.elementData.eleOffset
        //y翻转过，等于-
        val scale = avuProject.coreRender.glSurface?.surfaceScale ?: 1F
        val zoom = avuProject.coreRender.glUnitPixel
        return -originOffset.offsetY * scale * zoom
    }

    /**
     * Replaces the offset with a freshly constructed default offset object.
     */
    override fun resetOffset() {
        groupElement.elementData.eleOffset = AVUElementOffset()
    }


    /**
     * Ignored unless scaling is supported. A null argument leaves that axis unchanged, and the
     * scale object is written back after it is changed.
     */
    override fun setScale(scaleX: Float?, scaleY: Float?, scaleZ: Float?) {
        if (!isSupportScale) return
        val eleScale = groupElement.elementData.eleScale
        scaleX?.let {
            eleScale.scaleX = it
        }
        scaleY?.let {
            eleScale.scaleY = it
        }
        scaleZ?.let {
            eleScale.scaleZ = it
        }
        groupElement.elementData.eleScale = eleScale
    }

    override val scaleX: Float get() {
        return groupElement.elementData.eleScale.scaleX
    }

    override val scaleY: Float get() {
        return groupElement.elementData.eleScale.scaleY
    }

    override val scaleZ: Float get() {
        return groupElement.elementData.eleScale.scaleZ
    }

    /**
     * Also gated by `isSupportScale`. Null angles keep their current value.
     */
    override fun setRotate(angleX: Float?, angleY: Float?, angleZ: Float?) {
        if (!isSupportScale) return
        val eleRotate = groupElement.elementData.eleRotation
        angleX?.let {
            eleRotate.angleX = it
        }
        angleY?.let {
            eleRotate.angleY = it
        }
        angleZ?.let {
            eleRotate.angleZ = it
        }
        groupElement.elementData.eleRotation = eleRotate
    }

    override fun setSourceFile(filePath: String) {

    }

    /**
     * Gives the same Z angle that `getRotate` returns.
     */
    override val rotateZ: Float get() {
        return groupElement.elementData.eleRotation.angleZ
    }

    fun getRotate(): Float {
        return groupElement.elementData.eleRotation.angleZ
    }

    /**
     * Returns without changes when there is no GL surface. A missing X or Y is converted as 0 but
     * not stored. The converted point is divided by viewport size over `MCFX_GL_CW` and shifted by
     * half of that constant, so a point at half the viewport width maps to `centerX` 0. Y is
     * negated, and `centerZ` is stored without conversion.
     */
    override fun setRotateCenter(centerX: Float?, centerY: Float?, centerZ: Float?) {
        if (!isSupportScale) return
        val eleRotate = groupElement.elementData.eleRotation
        val render = avuProject.coreRender.glSurface ?: return
        //将点位坐标转换
        val converterPoint = render.transformToSurfacePoint(
            PointF(
                centerX ?: 0F,
                centerY ?: 0F
            )
        )
        centerX?.let {
            val viewWidth = render.viewport.width
            eleRotate.centerX =
                converterPoint.x / (viewWidth / GLSDKInterface.MCFX_GL_CW) - GLSDKInterface.MCFX_GL_CW / 2f
        }
        centerY?.let {
            val viewHeight = render.viewport.height
            //此处垂直方向需要-
            eleRotate.centerY =
                -(converterPoint.y / (viewHeight / GLSDKInterface.MCFX_GL_CW) -
                        GLSDKInterface.MCFX_GL_CW / 2f)
        }
        centerZ?.let {
            eleRotate.centerZ = it
        }
        groupElement.elementData.eleRotation = eleRotate
    }

    override fun addFilter(path: String, filterStrength: Float) {

    }

    override fun removeFilter() {

    }

    override fun changeFilterStrength(filterStrength: Float) {

    }

    override fun changeFilterVisible(visible: Boolean) {

    }

    /**
     * Passes straight through to the element's alpha.
     */
    override var alpha: Float
        get() = groupElement.elementData.alpha
        set(value) {
            groupElement.elementData.alpha = value
        }


    /**
     * Works on the main dispatcher. While the bound rectangle is empty, it requests a render and
     * posts a retry to the render queue, looping until the bound is filled or the scope is no
     * longer active. It then logs and delivers the bound converted to view space.
     */
    override fun getElementBound(scope: CoroutineScope, boundCallback: (AVUEleBound) -> Unit) {
        scope.launch(Dispatchers.Main) {
            if (!scope.isActive) return@launch
            //信任锚点计算逻辑
            if (groupElement.elementData.boundPoint.toRectFNoFixSize().isEmpty) {
                avuProject.coreRender.requestRender()
                avuProject.coreRender.post {
                    getElementBound(scope, boundCallback)
                }
            } else {
                scope.launch(Dispatchers.Main) {
                    LogUtils.w("getElementBound = ${groupElement.elementData.boundPoint}")
                    boundCallback.invoke(groupElement.elementData.boundPoint.toEleInViewBound())
                }
            }
        }
    }

    /**
     * Registers the listener on the current element, so it throws if the element has not been
     * created.
     */
    override fun addElementBoundChangeListener(listener: (AVUEleBound) -> Unit) {
        groupElement.addEleBoundChangeListener(listener)
    }

}
