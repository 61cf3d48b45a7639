/*
 * Describes an element's data. It is told of changes by field name, knows the effects it belongs
 * to and its parent element, which may be null, and can be cloned.
 */
package com.brareto.engine.base.element

import com.brareto.engine.base.effect.IEffect

/**
 * 元素对应的数据
 */
interface IElementData {
    fun <T> onNotifyDataChange(name: String, value: T)

    /**
     * 当前所属的特效
     */
    val effects: Collection<IEffect<*>>

    /**
     * 父容器，该值可能为null
     */
    val elementParent: IElement<*>?

    /**
     * 完整拷贝一份
     * @param reCreateUUID 是否需要使用新的UUID
     */
    fun clone(reCreateUUID: Boolean): IElementData?
}
