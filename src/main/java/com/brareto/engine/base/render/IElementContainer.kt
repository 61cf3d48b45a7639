/*
 * Describes an ordered container of elements. It can add, insert at an index, remove, move, check
 * membership and give an element's index. It also has suspending operations that move an element
 * into a group.
 */
package com.brareto.engine.base.render

import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.base.element.IElement

interface IElementContainer<T : IElement<*>> {
    /**
     * 元素个数
     */
    fun getSize(): Int

    /**
     * 包含的子元素
     */
    fun getElements(): MutableList<T>

    /**
     * 添加元素
     */
    fun addElement(element: T)

    /**
     * 指定位置添加元素
     */
    fun addElement(index: Int, element: T)

    /**
     * 移除元素
     */
    fun removeElement(element: T)

    /**
     * 移动元素位置
     */
    fun moveElementIndexTo(element: T, index: Int)

    fun contains(element: T): Boolean

    fun elementIndexOf(element: T): Int

    //group

    /**
     * 移出到组
     * @param newGroupId 如果该值不为-1，则必须对应一个已存在的groupId
     */
    @Deprecated("不安全，使用前必须检查newGroupId是否为-1，否则建议用outToGroupSafe替代")
    suspend fun outToGroup(
        element: AVUElement<*, *>,
        newGroupId: Int,
        orderId: Int,
    )

    /**
     * Takes the target group object instead of an id and returns a Boolean result, so it needs
     * none of the -1 id checking that the deprecated variant requires.
     */
    suspend fun outToGroupSafe(
        element: AVUElement<*, *>,
        newGroup: AVUGroupElement,
        orderId: Int,
    ): Boolean
}
