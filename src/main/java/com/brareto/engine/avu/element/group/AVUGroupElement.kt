/*
 * Keeps an ordered list of child elements and acts as their container. Adding an element detaches
 * it from its previous container and records this group as its parent. Removing clears both the
 * parent link and the core render. GroupRender rewrites each child's orderId from its list index
 * before drawing, so list position is what decides order. Render-surface changes and core-render
 * detachment go to every child before the group handles them itself. outToGroup and outToGroupSafe
 * move a child into another container of the current project and then request a redraw.
 */
package com.brareto.engine.avu.element.group

import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.base.render.IElementContainer

import java.util.concurrent.CopyOnWriteArrayList

open class AVUGroupElement(data: GroupEleData) :
    AVUElement<GroupEleData, GroupRender>(data), IElementContainer<AVUElement<*, *>> {
    /**
     * The default group type is TYPE_3D, and the new data gets a random groupId.
     */
    constructor(groupType: Int = GroupNodeType.TYPE_3D.ordinal) : this(GroupEleData.create(groupType))

    override fun createElementRender(coreRender: AVUCoreRender): GroupRender {
        return GroupRender(this)
    }

    internal fun updateSubEleOrderId() {
    }

    /**
     * Indexes outside 0 until size are ignored. Example: with 3 children, index 3 does nothing and
     * 2 is the last valid slot. Because remove runs before add, moving the child at 0 to index 2
     * leaves it last.
     */
    override fun moveElementIndexTo(element: AVUElement<*, *>, index: Int) {
        if (index >= 0 && index < subElements.size) {
            subElements.remove(element)
            subElements.add(index, element)
            element.elementData.orderId = index
        }
    }

    override fun addElement(index: Int, element: AVUElement<*, *>) {
        // A new child is removed from its old container's getElements() list directly, so the old
        // container does not clear its core render. The index is clamped to 0..size: -5 becomes 0,
        // and 99 on a 3-child list becomes 3, which appends.
        if (!contains(element)) {
            element.parentContainer?.getElements()?.remove(element)
            element.parentContainer = this
            subElements.add(index.coerceAtLeast(0).coerceAtMost(getSize()), element)
        } else {
            // A child that is already present is only reordered, under moveElementIndexTo's
            // stricter range check.
            moveElementIndexTo(element, index)
        }
    }

    override fun addElement(element: AVUElement<*, *>) {
        addElement(subElements.size, element)
    }

    override fun elementIndexOf(element: AVUElement<*, *>): Int {
        return subElements.indexOf(element)
    }

    /**
     * Elements that are not children are ignored.
     */
    override fun removeElement(element: AVUElement<*, *>) {
        if (subElements.contains(element)) {
            subElements.remove(element)
            element.parentContainer = null
            element.coreRender = null
        }
    }

    @Deprecated("没有意义", ReplaceWith("直接使用 subElements.remove(element)"))
    fun removeSubElement(element: AVUElement<*, *>): Boolean {
        if (subElements.contains(element)) {
            subElements.remove(element)
            return true
        }

        return false
    }

    /**
     * Only the list is cleared; the children keep their parentContainer and coreRender.
     */
    fun removeAllSubElements() {
        subElements.clear()
    }


    override fun getSize(): Int {
        return subElements.size
    }

    /**
     * 获取子元素集合
     *
     * 注意：请勿修改此集合对象中的数据，如果对此集合数据，直接修改会导致界面显示数据异常或者异常问题
     */
    override fun getElements(): MutableList<AVUElement<*, *>> {
        return subElements
    }


    override fun contains(element: AVUElement<*, *>): Boolean {
        return subElements.contains(element)
    }

    /**
     * Children lose their core render before the group detaches itself.
     */
    override fun onDetachCoreRender(coreRender: AVUCoreRender) {
        subElements.forEach {
            it.coreRender = null
        }
        super.onDetachCoreRender(coreRender)
    }


    override fun onUpdateByRenderSurfaceChanged() {
        subElements.forEach {
            it.onUpdateByRenderSurfaceChanged()
        }
        super.onUpdateByRenderSurfaceChanged()
    }


    /**
     * CopyOnWriteArrayList iteration works on a snapshot, so adding or removing children inside a
     * forEach over this list does not throw.
     */
    internal val subElements = CopyOnWriteArrayList<AVUElement<*, *>>()

    /**
     * Children that clone to null are skipped. The rest are appended in order through addElement,
     * which makes the clone their parent.
     */
    override fun clone(reCreateUUID: Boolean): AVUGroupElement {
        val cld = AVUGroupElement(elementData.clone(reCreateUUID) as GroupEleData)
        subElements.forEach {
            it.clone(reCreateUUID)?.let { child -> cld.addElement(child) }
        }
        return cld
    }

    /**
     * 移出子控件到指定分组
     *
     * @param element 指定的元素
     * @param newGroupId 新的目标容器元素id, -1 表示移出到根节点
     * @param orderId 移出后的位置
     */
    override suspend fun outToGroup(
        element: AVUElement<*, *>,
        newGroupId: Int,
        orderId: Int
    ) {
        // Elements that are not children are ignored. findElement searches the whole project tree
        // by jniUid. If the match is not a container, nothing matches, or newGroupId is -1, the
        // element goes to the root core render. orderId is clamped to the target's size.
        if (subElements.contains(element)) {
            AVUProject.curProject?.apply {
                val container = (findElement(this.coreRender, newGroupId) as? IElementContainer<AVUElement<*, *>>)
                    ?: this.coreRender
                container.addElement(orderId.coerceAtLeast(0).coerceAtMost(container.getSize()), element)
                coreRender.requestRender()
            }
        }
    }

    /**
     * 移出子控件到指定分组
     *
     * @param element 指定的元素
     * @param newGroup 新的目标分组
     * @param orderId 移出后的位置
     */
    override suspend fun outToGroupSafe(
        element: AVUElement<*, *>,
        newGroup: AVUGroupElement,
        orderId: Int
    ): Boolean {
        // Unlike outToGroup, membership is not checked; false is returned only when no project is
        // current.
        AVUProject.curProject?.apply {
            newGroup.addElement(
                orderId.coerceAtLeast(0).coerceAtMost(newGroup.getSize()),
                element
            )
            coreRender.requestRender()
            return true
        }
        return false
    }

    private fun findElement(container: IElementContainer<AVUElement<*, *>>, id: Int): AVUElement<*, *>? {
        // -1 means the root, so there is nothing to search for.
        if(id == -1) {
            return null
        }
        // The search is depth-first: each element is checked before its own children, and the
        // first match is returned.
        container.getElements().forEach {
            if (it.jniUid == id) {
                return it
            }
            if (it is IElementContainer<*>) {
                val ele = findElement(it as IElementContainer<AVUElement<*, *>>, id)
                if (ele != null) {
                    return ele
                }
            }
        }
        return null
    }

}
