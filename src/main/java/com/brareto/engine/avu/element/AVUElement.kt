/*
 * Ties an element's data to a per-render element render and forwards drawing and data changes to
 * it. Assigning coreRender triggers onAttachCoreRender or onDetachCoreRender through
 * AutoBindProperty. Attaching builds the element render with createElementRender, and detaching
 * drops it and resets jniUid. Changes to the bound point are passed to registered listeners on the
 * core render's lifecycle scope. After a surface change, stored properties are assigned to
 * themselves and some effects are removed and added again, so their values reach the native layer
 * once more.
 */
package com.brareto.engine.avu.element

import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.lifecycleScope
import com.brareto.engine.avu.effect.AVUEffect
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.avu.widget.AVUEleBound
import com.brareto.engine.base.element.IElement
import com.brareto.engine.base.render.IElementContainer
import com.brareto.engine.extens.AutoBindProperty
import com.brareto.utils_standard.util.LogUtils
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * AVU视图元素
 */
abstract class AVUElement<T : AVUElementData, R : AVUElementRender<T>>(
    override val elementData: T
) : IElement<AVUCoreRender> {

    init {
        // The data gets its back reference while the element is still being constructed, before
        // any subclass initializer has run.
        elementData.elementParent = this
    }

    // 父级元素容器
    override var parentContainer: IElementContainer<AVUElement<*, *>>? = null
        internal set

    internal var parentJniId = 0

    var boundIsReal: Boolean = true

    /**
     * A value of -1 means the native element does not exist yet; isAVUCoreEleCreated tests this,
     * and onDetachCoreRender sets it back.
     */
    var jniUid = -1
        internal set

    // 元素约束变化监听器
    private val eleBoundChangeListeners: CopyOnWriteArrayList<((AVUEleBound) -> Unit)> by lazy {
        CopyOnWriteArrayList<((AVUEleBound) -> Unit)>()
    }

    // 元素渲染器配置，通过createElementRender方法创建
    override var elementRender: R? by AutoBindProperty(
        AVUElement<T, R>::onAttachEleRender,
        AVUElement<T, R>::onDetachEleRender
    )
        internal set

    // 元素直接绑定的网格引擎
    override var coreRender: AVUCoreRender? by AutoBindProperty(
        AVUElement<T, R>::onAttachCoreRender,
        AVUElement<T, R>::onDetachCoreRender
    )
        internal set

    override fun onDrawBefore(arg: AVUCoreRender) {
        elementRender?.onDrawBefore(arg)
    }

    override fun onDrawFrame(arg: AVUCoreRender) {
        elementRender?.onDrawFrame(arg)
    }

    override fun onDrawAfter(arg: AVUCoreRender) {
        elementRender?.onDrawAfter(arg)
    }

    /**
     * 元素在JNI中的约束发生变化监听器
     */
    @MainThread
    fun addEleBoundChangeListener(listener: ((AVUEleBound) -> Unit)) {
        // The contains check stops a listener registered twice from running twice per bound
        // change; the copy-on-write list lets onEleDataChange iterate while listeners are added or
        // removed.
        if (!eleBoundChangeListeners.contains(listener)) {
            eleBoundChangeListeners.add(listener)
        }
    }

    @MainThread
    fun removeEleBoundChangedListener(listener: ((AVUEleBound) -> Unit)) {
        eleBoundChangeListeners.remove(listener)
    }

    fun addEffect(effect: AVUEffect<*>) {
        // Until jniUid is set, the add is handed to doOnJniIdCreated rather than applied now.
        if (isAVUCoreEleCreated()) {
            elementData.addEffectAndNotify(effect)
        } else {
            doOnJniIdCreated {
                elementData.addEffectAndNotify(effect)
            }
        }
    }

    fun removeEffect(effect: AVUEffect<*>) {
        elementData.removeEffect(effect)
    }

    fun moveEffectIndexTo(effect: AVUEffect<*>, toIndex: Int) {
        elementData.moveEffectIndexTo(effect, toIndex)
    }

    fun isAVUCoreEleCreated() = jniUid != -1

    // region AVUCoreRender相关
    @CallSuper
    @WorkerThread
    open fun onAttachCoreRender(render: AVUCoreRender) {
        // A null render means the data type is unsupported: an error is logged and elementRender
        // stays null, so the draw callbacks and onEleDataChange do nothing through their safe
        // calls.
        elementRender = createElementRender(render).also {
            if (it == null) {
                LogUtils.e("AVUCore", "${elementData.javaClass.simpleName} is Not Supported Render")
            }
        }?.apply {
            onAttachCoreRender(render)
        }
    }

    @CallSuper
    @WorkerThread
    open fun onDetachCoreRender(render: AVUCoreRender) {
        elementRender?.onDetachCoreRender(render)
        // The render is detached before the reference is cleared, so it still receives the core
        // render it was attached to.
        elementRender = null
        jniUid = -1
    }
    // endregion

    // region 元素数据保存接口(传递给render)
    @CallSuper
    override fun <V> onEleDataChange(name: String, value: V) {
        elementRender?.onEleDataChange(name, value)
        // Only boundPoint changes reach listeners, and the value must be an AVUEleBound. They run
        // in a coroutine, and are skipped when there is no coreRender, lifecycleOwner or scope.
        if (name == AVUElementData::boundPoint.name) {
            (value as AVUEleBound).let { bound ->
                coreRender?.lifecycleOwner?.lifecycleScope?.launch {
                    eleBoundChangeListeners.forEach {
                        it(bound.toEleInViewBound())
                    }
                }
            }
        }
    }
    // endregion

    @CallSuper
    override fun onUpdateByRenderSurfaceChanged() {
        // Assigning the property to itself runs its setter again, which pushes the stored value
        // down to the native layer.
        elementData.sourcePath = elementData.sourcePath // 设置素材到底层支持
        // Copying the list first keeps removeEffect from changing the list being filtered. All
        // matching effects are removed before any is added again; for example, with A needing
        // re-add, B not and C a particle, A and C are removed, then A and C are added.
        val effs = ArrayList<AVUEffect<*>>(elementData.getAvuEffs())
        effs.filter { it.needReAddWhenSurfaceChanged || it.effectType == EffectType.PARTICLE_NEW.id }.forEach {
            removeEffect(it)
        }
        effs.filter { it.needReAddWhenSurfaceChanged || it.effectType == EffectType.PARTICLE_NEW.id }.forEach {
            addEffect(it)
        }
        // The same self-assignment trick re-applies the mirror, color, border and shadow settings
        // below.
        elementData.mirrorType = elementData.mirrorType // 设置镜像效果到底层
        elementData.colorType = elementData.colorType
        elementData.solidColor = elementData.solidColor
        elementData.gradientColors = elementData.gradientColors
        elementData.gradientColorPosition = elementData.gradientColorPosition
        elementData.gradientDegree = elementData.gradientDegree
        elementData.gradientColorDegreeKeyFrames = elementData.gradientColorDegreeKeyFrames
        // 描边
        elementData.borderSwitch = elementData.borderSwitch
        elementData.borderColor = elementData.borderColor
        elementData.borderWidth = elementData.borderWidth
        elementData.borderAlpha = elementData.borderAlpha
        // 阴影
        elementData.shadowSwitch = elementData.shadowSwitch
        elementData.shadowSize = elementData.shadowSize
        elementData.shadowColor = elementData.shadowColor
    }

    /**
     * These hooks are empty by default; subclasses override them to react when elementRender is
     * set or cleared.
     */
    open fun onAttachEleRender(eleRender: R) {

    }

    open fun onDetachEleRender(eleRender: R) {

    }

    /**
     * Return null when this element's data has no render for the given core render.
     */
    abstract fun createElementRender(coreRender: AVUCoreRender): R?
}
