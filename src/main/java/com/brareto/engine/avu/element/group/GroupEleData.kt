/*
 * Holds group-specific element data: a random UUID groupId that is set only at creation, and a
 * node type that is observed through notifyValue. GroupRender pushes changes to that node type to
 * the SDK core.
 */
package com.brareto.engine.avu.element.group

import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.EleType
import com.brareto.engine.base.element.notifyValue

import java.util.UUID

class GroupEleData : AVUElementData() {
    companion object {
        fun create(groupType: Int = GroupNodeType.TYPE_3D.ordinal): GroupEleData {
            return GroupEleData().apply {
                groupId = UUID.randomUUID().toString()
                groupNodeType = groupType
            }
        }
    }

    override var elementType: Int = EleType.GROUP.id

    override var name: String = EleType.GROUP.eleName

    lateinit var groupId: String
        private set

    var groupNodeType: Int by notifyValue(GroupNodeType.TYPE_3D.ordinal)

    /**
     * create gives the copy its own new groupId; copyTo then copies the base element data into it.
     */
    override fun clone(reCreateUUID: Boolean): AVUElementData {
        return create(groupNodeType).also {
            copyTo(it, reCreateUUID)
        }
    }
}
