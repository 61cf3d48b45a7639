/*
 * Describes a drawable element. It has bound data, an optional renderer, and a parent container
 * and core renderer that may be null. It can be cloned with or without a new UUID, and it is told
 * of surface changes and data changes.
 */
package com.brareto.engine.base.element

import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.base.render.IDrawable
import com.brareto.engine.base.render.IElementContainer
import com.brareto.engine.base.render.IRenderer

interface IElement<CR : IRenderer> : IDrawable<CR> {
    /**
     * 完整拷贝一份
     * @param reCreateUUID 是否需要使用新的UUID
     */
    fun clone(reCreateUUID: Boolean): AVUElement<*, *>?

    /**
     * 元素绑定的数据
     */
    val elementData: IElementData
    val elementRender: IElementRender<*>?

    /**
     * 父容器，该值可能为null
     */
    val parentContainer: IElementContainer<*>?
    fun onUpdateByRenderSurfaceChanged()
    val coreRender: CR?

    fun <V> onEleDataChange(name: String, value: V)
}
