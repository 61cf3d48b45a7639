/*
 * Draws a group by driving its children through the pre-draw, frame and post-draw phases. Before
 * drawing, each child's orderId is synced to its list index and its core render is set to the
 * current one. The group's native node is then created once. Every created child is then attached
 * to that node, or moved to it from its previous native parent. Node-type changes are pushed to
 * the SDK core once the native node exists.
 */
package com.brareto.engine.avu.element.group

import com.brareto.engine.avu.element.AVUElementRender
import com.brareto.engine.avu.element.getAvuCoreRender
import com.brareto.engine.avu.engine.AVUCoreRender

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class GroupRender(override val element: AVUGroupElement) :
    AVUElementRender<GroupEleData>(element) {

    override fun onDrawBefore(arg: AVUCoreRender) {
        element.subElements.forEachIndexed { index, element ->
            if(element.elementData.orderId != index) {
                element.elementData.orderId = index
            }
            if(element.coreRender != arg) {
                element.coreRender = arg
            }
            element.onDrawBefore(arg)
        }

        if(!this.element.isAVUCoreEleCreated() && (elementCreateJob?.isActive != true)) {
            // runBlocking waits for the creation job, so jniUid is set before children are linked
            // below. The isActive check stops a second creation from starting.
            runBlocking {
                elementCreateJob = launch() {
                    val jniId = arg.avuSDKCore.createGroupEle()
                    element.jniUid = jniId
                    val nodeType = this@GroupRender.element.elementData.groupNodeType
                    arg.avuSDKCore.setGroupNodeType(jniId, nodeType)
                    flashData()
                }
            }
        }

        element.subElements.forEach {
            if(it.isAVUCoreEleCreated() && element.isAVUCoreEleCreated()) {
                // A parentJniId of 0 means the child has no native parent yet, so it is added
                // rather than moved.
                if(it.parentJniId == 0) {
                    arg.avuSDKCore.addEleToGroup(it.jniUid, element.jniUid)
                } else {
                    arg.avuSDKCore.eraseEleToNewGroup(it.parentJniId, it.jniUid, element.jniUid)
                }
                it.parentJniId = element.jniUid
            }
        }
        super.onDrawBefore(arg)
    }

    override fun onDrawFrame(arg: AVUCoreRender) {
        // The group's own frame is drawn before its children's; onDrawAfter uses the same order.
        super.onDrawFrame(arg)
        element.subElements.forEach {
            it.onDrawFrame(arg)
        }
    }

    override fun onDrawAfter(arg: AVUCoreRender) {
        super.onDrawAfter(arg)
        element.subElements.forEach {
            it.onDrawAfter(arg)
        }
    }

    override fun <V> onEleDataChange(name: String, value: V) {
        super.onEleDataChange(name, value)
        if(name == GroupEleData::groupNodeType.name) {
            if(element.isAVUCoreEleCreated()) {
                getAvuCoreRender()?.requireSDKCore { glsdki ->
                    glsdki.setGroupNodeType(this@GroupRender.element.jniUid, value as Int)
                }
            }
        }
    }

    override fun flashData() {
        if(element.isAVUCoreEleCreated()) {
            getAvuCoreRender()?.requireSDKCore { glsdki ->
                glsdki.setGroupNodeType(this@GroupRender.element.jniUid, element.elementData.groupNodeType)
            }
        }
        super.flashData()
    }

    private fun scanSubElement(render: AVUCoreRender) {

    }

}
