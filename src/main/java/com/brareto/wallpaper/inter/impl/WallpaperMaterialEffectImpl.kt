/*
 * Wraps one adjust-layer element that carries a dynamic-parameter effect so it can act as a
 * wallpaper material effect. Unless an existing element is supplied, init builds the element and
 * picks its effect type from the effect id. Parameter requests wait until the effect has generated
 * its parameters, then apply the default and sort values, and the first generated list is stored
 * back onto the effect. Deletion detaches the element from the parent group, then removes it from
 * the project on the render side. Transform, filter and source setters do nothing, and transform
 * getters return fixed identity values.
 */
package com.brareto.wallpaper.inter.impl

import androidx.lifecycle.MutableLiveData

import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.doOnParamGenerated
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.effect.particle.ParticleEffect
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.adjust.AVUAdjustLayerElement
import com.brareto.engine.avu.element.doOnJniIdCreated
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.widget.AVUEleBound
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.inter.EleShapeKeyFrame
import com.brareto.wallpaper.inter.IWallpaperMaterialEffect
import com.brareto.wallpaper.inter.applyDefaultParam
import com.brareto.wallpaper.inter.removeDebugParam

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class WallpaperMaterialEffectImpl(
    override var previewImg: String?,
    override val effectId: Int,
    override var effectName: String?,
    override var guideId: String?,
    private val parentElement: AVUGroupElement,
    private val avuProject: AVUProject,
    override var defaultParamValue: List<LinkedHashMap<String, String>>?,
    override var paramSortValue: List<LinkedHashMap<String, String>>?,
    defaultEle:AVUAdjustLayerElement?=null
) : IWallpaperMaterialEffect {


    override var isGroup = false
    override val isSupportScale = false
    override var isCheck: MutableLiveData<Boolean> = MutableLiveData(false)
    override var isSupportMask = false
    override var isBoundChildLayer: Boolean = false
    override var isClipBtm: MutableLiveData<Boolean> = MutableLiveData(false)
    override var groupType: Int = 0
    override var extentMask: String? = null
    override var maskPicFile: String? = null
    override var canCheck: Boolean = true

    //素材特效元素
    private val realEle: AVUAdjustLayerElement

    //素材特效 data -> effect
    private var effect: DynamicParameterEffect? = null

    init {
        if (defaultEle == null){
             val element = AVUAdjustLayerElement().apply {
                 effectName?.let { elementData.name = it }
                 avuProject.addElement(this)
                 // The element joins the parent group only in this callback, after its JNI id
                 // exists, which comes after it is registered with the project above.
                 doOnJniIdCreated {
                     parentElement.addElement(this@apply)
                 }
             }

             this.realEle = element
             // Only the particle id gets a ParticleEffect; every other id gets a
             // DynamicParameterEffect with that id. Both go into the same field, so ParticleEffect
             // is a subtype of DynamicParameterEffect.
             if (effectId == EffectType.PARTICLE_NEW.id) {
                 this.effect =  ParticleEffect().apply {
                     effectName?.let { effectLabel = it }
                     element.addEffect(this)
                 }
             } else {
                 this.effect =  DynamicParameterEffect(effectId).apply {
                     effectName?.let { effectLabel = it }
                     element.addEffect(this)
                 }
             }
        }else {
            this.realEle = defaultEle
            // 真实特性
            defaultEle.elementData.effects.forEach {
                if (it is DynamicParameterEffect) {
                    this.effect = it
                }
            }
        }
    }

    override val element: AVUElement<*, *>
        get() = realEle

    /**
     * The setter writes the flag through to the element data, but the initial true is never pushed
     * there at construction.
     */
    override var isVisible: Boolean = true
        set(value) {
            field = value
            realEle.elementData.isVisible = value
        }

    /**
     * Shared by both parameter getters, so only the first generated list, from whichever getter
     * runs first, is assigned to effect.params.
     */
    private var defaultHandSet = false
    override fun getEffectParams(block: (List<AVUEffectParam>) -> Unit) {
        effect?.doOnParamGenerated {
            it.applyDefaultParam(defaultParamValue, paramSortValue, sourceDir)
            if (!defaultHandSet) {
                effect?.params = it
                defaultHandSet = true
            }
            // Stripping runs after the assignment above, so this block gets the list without debug
            // parameters, while getAllEffectParams hands it over unstripped.
            it.removeDebugParam()
            block.invoke(it)
        }
    }

    /**
     * 与 getEffectParams 相同，但保留调试参数
     */
    override fun getAllEffectParams(block: (List<AVUEffectParam>) -> Unit) {
        effect?.doOnParamGenerated {
            it.applyDefaultParam(defaultParamValue, paramSortValue, sourceDir)
            if (!defaultHandSet) {
                effect?.params = it
                defaultHandSet = true
            }
            block.invoke(it)
        }
    }

    override val groupElement: AVUElement<*, *>
        get() = realEle


    /**
     * Has no backing field; it reads and writes the layer-clip flag on the element data directly.
     */
    override var isClipLayer: Boolean
        get() = groupElement.elementData.isLayerClip
        set(value) {
            groupElement.elementData.isLayerClip = value
        }

    override fun delete() {
        onDestroy()
    }

    /**
     * Removal from the parent happens at once on the calling thread, while removal from the
     * project is deferred through coreRender.post.
     */
    override fun onDestroy() {
        parentElement.removeElement(realEle)
        avuProject.coreRender.post {
            avuProject.removeElement(realEle)
        }
    }

    /**
     * Polls until the bound rectangle is non-empty. If the first call finds it empty, it requests
     * a render and posts a retry of itself. A later call that finds a filled rectangle delivers it
     * in a coroutine on scope. The isActive check ends the loop once the scope is cancelled.
     */
    override fun getElementBound(scope: CoroutineScope, boundCallback: (AVUEleBound) -> Unit) {
        if (!scope.isActive){
            return
        }
        if (!realEle.elementData.boundPoint.toRectFNoFixSize().isEmpty) {
            scope.launch {
                LogUtils.w("getElementBound = ${realEle.elementData.boundPoint}")
                boundCallback.invoke(realEle.elementData.boundPoint)
            }
        } else {
            avuProject.coreRender.requestRender()
            avuProject.coreRender.post {
                getElementBound(scope, boundCallback)
            }
        }
    }

    override fun addElementBoundChangeListener(listener: (AVUEleBound) -> Unit) {
        realEle.addEleBoundChangeListener(listener)
    }

    /**
     * The effect has no transform of its own: scale is 1, offset and rotation are 0, and alpha
     * stays 1 whatever is assigned.
     */
    override val scaleX: Float
        get() = 1f
    override val scaleY: Float
        get() = 1f

    override val scaleZ: Float
        get() = 1f

    override val offsetX: Float
        get() = 0f

    override val offsetY: Float
        get() = 0f

    override val rotateZ: Float
        get() = 0f

    override var alpha: Float
        get() = 1f
        set(_) {
            //ignore
        }

    /**
     * Returns no key frame, and the transform, filter and source methods below leave the element
     * unchanged.
     */
    override fun createEleShapeKeyFrame(): EleShapeKeyFrame? = null

    override fun setScale(scaleX: Float?, scaleY: Float?, scaleZ: Float?) = Unit

    override fun setRotate(angleX: Float?, angleY: Float?, angleZ: Float?) {

    }

    override fun setRotateCenter(centerX: Float?, centerY: Float?, centerZ: Float?) {

    }

    override fun removeFilter() {
    }

    override fun addFilter(path: String, filterStrength: Float) {

    }


    override fun setSourceFile(filePath: String) {

    }

    override fun offset(x: Float, y: Float) {
    }

    override fun resetOffset() {
    }

    override fun setOffset(x: Float, y: Float) {
    }

    override fun changeFilterVisible(visible: Boolean) {
    }

    override fun changeFilterStrength(filterStrength: Float) {
    }
}
