/*
 * Wraps a group element of the rendering engine as a wallpaper layer whose content is a
 * transparent picture plus one parameter-driven effect, so the layer can be moved, scaled, rotated
 * and hidden but takes no source file or filter. The constructor either builds a fresh group,
 * picture and effect, or adopts an existing group and picks its picture and effect out of it.
 * Transform calls write straight into the group's element data, converting between view pixels and
 * canvas units through the render's surface scale and unit pixel size. Effect parameters reach
 * callers through a callback once generated, with defaults applied first, and destruction detaches
 * the group at once but removes it from the project on the render side.
 */
package com.brareto.wallpaper.inter.impl

import android.graphics.Color
import android.graphics.PointF
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.doOnParamGenerated
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.effect.particle.ParticleEffect
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.AVUElementOffset
import com.brareto.engine.avu.element.doOnJniIdCreated
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.group.GroupNodeType
import com.brareto.engine.avu.element.pic.AVUPicElement
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.widget.AVUEleBound
import com.brareto.engine.utils.FileManager
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.inter.EleShapeKeyFrame
import com.brareto.wallpaper.inter.IWallpaperMaterialEffect
import com.brareto.wallpaper.inter.LayerType
import com.brareto.wallpaper.inter.applyDefaultParam
import com.brareto.wallpaper.inter.removeDebugParam
import com.valtara.time3d.render.GLSDKInterface

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class WallpaperSupportScaleMaterialEffectImpl(
        override var previewImg: String?,
        override val effectId: Int,
        override var effectName: String?,
        override var guideId: String?,
        protected val parentElement: AVUGroupElement,
        internal val avuProject: AVUProject, override var defaultParamValue: List<LinkedHashMap<String, String>>?, override var paramSortValue: List<LinkedHashMap<String, String>>?,
        defaultEle: AVUGroupElement? = null
) : IWallpaperMaterialEffect {

    //真正的元素
    internal val realEle: AVUGroupElement


    /**
     * Becomes true once the first generated parameter list has been stored back into the effect;
     * later callbacks still apply defaults to the list they get but never reassign effect.params.
     */
    private var defaultHandSet = false

    /**
     * 待设置的默认参数值，内部封装
     */
    override fun updateParamValue(param: AVUEffectParam) {
        // Defers wholly to the interface's own behaviour; no local state is touched.
        super.updateParamValue(param)
    }

    /**
     * 图片元素
     */
    private var picEle: AVUPicElement? = null

    /**
     * Path of the transparent picture made for a fresh layer; it stays null when an existing group
     * is adopted.
     */
    private var transparentPic: String? = null

    /**
     * Null only when an adopted group holds no DynamicParameterEffect, in which case the parameter
     * methods never invoke their block.
     */
    private var effect: DynamicParameterEffect? = null

    init {
        // Fresh build: each element is registered with the project first, and adding it to its
        // parent waits for the doOnJniIdCreated callback.
        if (defaultEle == null) {

            realEle = AVUGroupElement(GroupNodeType.TYPE_AE.ordinal).apply {
                elementData.name = "AE组"
                avuProject.addElement(this)
                doOnJniIdCreated {
                    parentElement.addElement(this)
                }
            }

            AVUPicElement().apply {
                val view = avuProject.avuContainerView as? View
                // The picture matches the container view's size, falling back to 100 by 100 when
                // the container is not a View; a 1080 by 2340 view gives a 1080 by 2340
                // transparent picture.
                val w = (view?.width ?: 100)
                val h = (view?.height ?: 100)
                transparentPic = FileManager.createSizePic(w, h, Color.TRANSPARENT)
                picFilePath = transparentPic!!
                avuProject.addElement(this)
                doOnJniIdCreated {
                    realEle.addElement(this)
                }
            }.also {
                picEle = it
            }

            //create effect
            effect = if (effectId == EffectType.PARTICLE_NEW.id) {
                ParticleEffect().apply {
                    effectName?.let { effectLabel = it }
                }

            } else {
                DynamicParameterEffect(effectId).apply {
                    effectName?.let { effectLabel = it }
                }
            }.also {
                realEle.addEffect(it)
            }
        } else {
            realEle = defaultEle
            // Adopting: if several children are pictures, the last one wins, and the same holds
            // for the effects loop below; effectName is then overwritten with the found label, or
            // null if none was found.
            defaultEle.getElements().forEach {
                if (it is AVUPicElement) {
                    picEle = it
                }
            }

            defaultEle.elementData.effects.forEach {
                if (it is DynamicParameterEffect) {
                    effect = it
                }
            }
            effectName = effect?.effectLabel
        }
    }

    override var isBoundChildLayer: Boolean = false

    override val isSupportScale: Boolean = true

    /**
     * 设置最终元素的visible字段
     */
    override var isVisible: Boolean = true
        set(value) {
            // The getter reads only this field, so visibility changed elsewhere on the element
            // data is not reflected here.
            field = value
            realEle.elementData.isVisible = value
        }

    override var isSupportMask: Boolean = false

    override var extentMask: String? = null
    override var maskPicFile: String? = null

    override var canCheck: Boolean = true
    override var isCheck = MutableLiveData(false)
    override var isClipBtm = MutableLiveData(false)

    override var isGroup: Boolean = false
    override var groupType: Int = 0

    override val sourceDir: String
        get() = super.sourceDir

    override val type: LayerType
        get() = super.type


    /**
     * getEffectParams 会自动挂载默认值参数
     */
    override fun getEffectParams(block: List<AVUEffectParam>.() -> Unit) {
        // Defaults and sort order are applied to every generated list, the first list is kept as
        // the effect's params, and debug parameters are stripped before block sees the list.
        effect?.doOnParamGenerated {
            it.applyDefaultParam(defaultParamValue, paramSortValue, sourceDir)
            if (!defaultHandSet) {
                effect?.params = it
                defaultHandSet = true
            }
            it.removeDebugParam()
            block(it)
        }
    }

    /**
     * Same flow as getEffectParams but without stripping debug parameters, so block sees every
     * parameter.
     */
    override fun getAllEffectParams(block: List<AVUEffectParam>.() -> Unit) {
        effect?.doOnParamGenerated {
            it.applyDefaultParam(defaultParamValue, paramSortValue, sourceDir)
            if (!defaultHandSet) {
                effect?.params = it
                defaultHandSet = true
            }
            block(it)
        }
    }

    override fun setSourceFile(filePath: String) {
        //scale 不允许设置source
    }

    /**
     * Filter calls are accepted and ignored; this layer carries no filter.
     */
    override fun addFilter(path: String, filterStrength: Float) {}

    override fun changeFilterStrength(filterStrength: Float) {}

    override fun changeFilterVisible(visible: Boolean) {}

    override fun removeFilter() {}

    /**
     * Shape keyframes are not offered for this layer, so callers always get null.
     */
    override fun createEleShapeKeyFrame(): EleShapeKeyFrame? {
        return null
    }

    /**
     * Detaching from the parent happens on the calling thread, while removal from the project is
     * posted to the core render to run there later.
     */
    override fun onDestroy() {
        parentElement.removeElement(realEle)
        avuProject.coreRender.post {
            avuProject.removeElement(realEle)
        }
    }

    /**
     * Deleting does exactly the same work as destroying.
     */
    override fun delete() {
        onDestroy()
    }


    /**
     * A pixel delta is divided by the surface scale (1 without a surface) and by glUnitPixel; with
     * x 20, scale 2 and unit pixel 5, offsetX grows by 2. y is negated because view y grows
     * downward. The mutated object is written back through the eleOffset setter.
     */
    override fun offset(x: Float, y: Float) {
        realEle.elementData.eleOffset.run {
            offsetX += x / (avuProject.coreRender.glSurface?.surfaceScale
                    ?: 1f) / avuProject.coreRender.glUnitPixel//相对于画布比例
            offsetY += -y / (avuProject.coreRender.glSurface?.surfaceScale
                    ?: 1f) / avuProject.coreRender.glUnitPixel//相对于画布比例

            realEle.elementData.eleOffset = this
        }
    }

    /**
     * Absolute form of offset: the same conversion, but the result replaces the stored offset
     * instead of adding to it.
     */
    override fun setOffset(x: Float, y: Float) {
        realEle.elementData.eleOffset.run {
            offsetX = x / (avuProject.coreRender.glSurface?.surfaceScale
                    ?: 1f) / avuProject.coreRender.glUnitPixel
            offsetY = -y / (avuProject.coreRender.glSurface?.surfaceScale
                    ?: 1f) / avuProject.coreRender.glUnitPixel

            realEle.elementData.eleOffset = this
        }
    }

    /**
     * Inverse of setOffset: a stored 2 with scale 2 and unit pixel 5 reads back as 20 pixels;
     * offsetY below also flips the sign back.
     */
    override val offsetX: Float get() =
            realEle.elementData.eleOffset.run {
                offsetX * (avuProject.coreRender.glSurface?.surfaceScale
                        ?: 1f) * avuProject.coreRender.glUnitPixel
            }

    override val offsetY: Float get() = realEle.elementData.eleOffset.run {
        -offsetY * (avuProject.coreRender.glSurface?.surfaceScale
                ?: 1f) * avuProject.coreRender.glUnitPixel
    }

    /**
     * Replaces the offset with a new AVUElementOffset, whatever its defaults are.
     */
    override fun resetOffset() {
        realEle.elementData.eleOffset = AVUElementOffset()
    }

    /**
     * Null axes are left untouched, so setScale(2f, null, null) changes only scaleX.
     */
    override fun setScale(scaleX: Float?, scaleY: Float?, scaleZ: Float?) {
        realEle.elementData.eleScale.run {
            scaleX?.let { this.scaleX = it }
            scaleY?.let { this.scaleY = it }
            scaleZ?.let { this.scaleZ = it }
            realEle.elementData.eleScale = this
        }
    }

    override val scaleX: Float get() =
            realEle.elementData.eleScale.scaleX

    override val scaleY: Float get() =
            realEle.elementData.eleScale.scaleY

    override val scaleZ: Float get() =
            realEle.elementData.eleScale.scaleZ

    /**
     * As with setScale, only the non-null angles are written.
     */
    override fun setRotate(angleX: Float?, angleY: Float?, angleZ: Float?) {
        realEle.elementData.eleRotation.run {
            angleX?.let { this.angleX = it }
            angleY?.let { this.angleY = it }
            angleZ?.let { this.angleZ = it }
            realEle.elementData.eleRotation = this
        }
    }

    override val rotateZ: Float get() =
            realEle.elementData.eleRotation.angleZ


    /**
     * Returns the same Z angle as rotateZ.
     */
    fun getRotate(): Float =
            realEle.elementData.eleRotation.angleZ

    /**
     * Without a GL surface nothing changes. The point is mapped to surface coordinates, divided by
     * viewport size over MCFX_GL_CW, then shifted by half of MCFX_GL_CW, so a converted x of half
     * the viewport width gives centerX 0; y is negated. A null coordinate still feeds 0 into the
     * mapping but leaves its axis unchanged.
     */
    override fun setRotateCenter(centerX: Float?, centerY: Float?, centerZ: Float?) {
        realEle.elementData.eleRotation.run {
            val glSurface = avuProject.coreRender.glSurface ?: return
            val convertPoint = glSurface.transformToSurfacePoint(
                    PointF(centerX ?: 0f, centerY ?: 0f)
            )
            centerX?.let {
                this.centerX =
                        convertPoint.x / (glSurface.viewport.width / GLSDKInterface.MCFX_GL_CW) - GLSDKInterface.MCFX_GL_CW / 2f
            }

            centerY?.let {
                this.centerY =
                        -(convertPoint.y / (glSurface.viewport.height / GLSDKInterface.MCFX_GL_CW) - GLSDKInterface.MCFX_GL_CW / 2f)
            }

            centerZ?.let {
                this.centerZ = it
            }

            realEle.elementData.eleRotation = this
        }
    }

    /**
     * Passed straight through with no range check here.
     */
    override var alpha: Float
        get() = realEle.elementData.alpha
        set(value) {
            realEle.elementData.alpha = value
        }

    /**
     * element and groupElement both return the same group, so the clip flag below lives on it.
     */
    override val element: AVUElement<*, *> get() =
            realEle

    override val groupElement: AVUElement<*, *> get() =
            realEle

    override var isClipLayer: Boolean
        get() = groupElement.elementData.isLayerClip
        set(value) {
            groupElement.elementData.isLayerClip = value
        }

    /**
     * Runs on Main; while the bound rectangle is still empty, it requests a render and posts a
     * fresh call to the core render, repeating until a non-empty bound appears or the scope stops
     * being active.
     */
    override fun getElementBound(scope: CoroutineScope, boundCallback: (AVUEleBound) -> Unit) {
        scope.launch(Dispatchers.Main) {
            if (!scope.isActive) return@launch

            val point = realEle.elementData.boundPoint

            if (!point.toRectFNoFixSize().isEmpty()) {
                // The callback runs in a further Main coroutine and gets the bound already
                // converted to view coordinates.
                scope.launch(Dispatchers.Main) {
                    LogUtils.w("getElementBound = ${realEle.elementData.boundPoint}")
                    boundCallback(
                            realEle.elementData.boundPoint.toEleInViewBound()//需要提前转换一下
                    )
                }
            } else {
                // bound not ready yet: render a frame and retry afterwards
                avuProject.coreRender.requestRender()
                avuProject.coreRender.post {
                    getElementBound(scope, boundCallback)
                }
            }
        }
    }

    /**
     * The listener is registered directly on the group element.
     */
    override fun addElementBoundChangeListener(listener: (AVUEleBound) -> Unit) {
        realEle.addEleBoundChangeListener(listener)
    }
}
