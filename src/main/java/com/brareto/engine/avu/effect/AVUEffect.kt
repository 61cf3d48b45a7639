/*
 * Base for effects tied to an element and drawn by a render object of type T. The render is built
 * lazily by the subclass's createEffectRender, and the visibility property's notify callback
 * passes each new value to that render. Parameters live in params, and resetting them requests a
 * redraw from the core render.
 */
package com.brareto.engine.avu.effect

import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.base.effect.IEffect
import com.brareto.engine.extens.AutoNotifyProperty
import com.valtara.time3d.render.GLSDKShaderFilterParam
import java.util.UUID

/**
 * AVU效果基类
 */
abstract class AVUEffect<T : AVUEffectRender> : IEffect<AVUCoreRender> {

    /**
     * uuid
     */
    var uuid = UUID.randomUUID().toString()

    /**
     * 效果标签
     */
    open var effectLabel = "default"

    /**
     * 绘制器
     * 当前效果对应的绘制执行器
     * 渲染的时候真正执行渲染的
     */
    override val effectRender: T by lazy {
        // Runs on first access of effectRender, so any subclass state this factory reads must be
        // set up before then.
        createEffectRender()
    }

    /**
     * 效果类型
     */
    abstract var effectType: Int

    /**
     * 显隐状态, 变化时通知绘制器
     */
    var visible by AutoNotifyProperty<AVUEffect<T>, Boolean>(true, onNotify = { avuEffect, _, newValue ->
        avuEffect.effectRender.onEffectVisibleChanged(newValue)
    })

    override var elementData: AVUElementData? = null
        /**
         * Only code in this module can attach element data; it stays null until then.
         */
        internal set

    /**
     * 效果参数
     */
    open var params: ArrayList<AVUEffectParam>? = null

    /**
     * OpenGL 参数缓存集合
     */
    val glParamCache by lazy { HashMap<AVUEffectParam, GLSDKShaderFilterParam>() }

    /**
     * 绘画Mask
     */
    var paintMaskPath: String? = null

    /**
     * Surface变化时是否需要重新添加
     */
    open var needReAddWhenSurfaceChanged: Boolean = false

    /**
     * 创建效果执行器
     */
    abstract fun createEffectRender(): T

    /**
     * 复制
     */
    abstract fun copy(
        reCreateUUID: Boolean, elementData: AVUElementData
    ): AVUEffect<T>

    /**
     * 重置参数
     */
    fun resetParams() {
        params?.forEach {
            it.reset()
        }
        // A redraw is requested even when params is null, but only if a core render is available.
        getAvuCoreRender()?.requestRender()
    }


}
