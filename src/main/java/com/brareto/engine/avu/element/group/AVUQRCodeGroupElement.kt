/*
 * Walks every descendant of this AE-type group depth-first and collects the effect parameters of
 * every element into one list. The list is then passed to the callback synchronously. Effects with
 * null params add nothing.
 */
package com.brareto.engine.avu.element.group

import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.getAvuEffs
import com.brareto.engine.base.render.IElementContainer

class AVUQRCodeGroupElement : AVUGroupElement(GroupNodeType.TYPE_AE.ordinal) {
    /**
     * 获取二维码动态组件类型的元素参数
     */
    fun getQRCodeEffectParams(onSuccess: (List<AVUEffectParam>) -> Unit) {
        val list = arrayListOf<AVUEffectParam>()
        subElements.forEach {
            findAllEffectParams(it, list)
        }
        onSuccess(list)
    }

    /**
     * An element's params are added before its children's, so the list follows tree order.
     */
    private fun findAllEffectParams(ele: AVUElement<*, *>, list: ArrayList<AVUEffectParam>) {
        ele.getAvuEffs().forEach {
            it.params?.apply {
                list.addAll(this)
            }
        }
        if(ele is IElementContainer<*>) {
            ele.getElements().forEach {
                if(it is AVUElement<*, *>) {
                    findAllEffectParams(it, list)
                }
            }
        }
    }
}
