/*
 * Base class for effect renders of an AVUEffect. Subclasses override its empty lifecycle,
 * visibility and data-change hooks. The element render is held through AutoBindProperty, which is
 * given the attach and detach hooks. effectJniId tracks the native effect and starts at
 * EFFECT_INIT_ID.
 */
package com.brareto.engine.avu.effect

import com.brareto.engine.avu.element.AVUElementRender
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.base.effect.IEffectRender
import com.brareto.engine.extens.AutoBindProperty

import kotlinx.coroutines.Job

const val EFFECT_INIT_ID = -1L

const val EFFECT_CREATE_FAIL_ID = -2L

abstract class AVUEffectRender(
    override open val effect: AVUEffect<out AVUEffectRender>,
) : IEffectRender<AVUCoreRender> {

    internal var effectCreateJob: Job? = null

    internal open fun onAttachElementRender(elementRender: AVUElementRender<*>) {}
    internal open fun onDetachElementRender(elementRender: AVUElementRender<*>) {}
    /**
     * The setter is internal, so only this module can rebind the element render.
     */
    override var elementRender by AutoBindProperty(
        AVUEffectRender::onAttachElementRender,
        AVUEffectRender::onDetachElementRender
    )
        internal set

    open fun onEffectVisibleChanged(isVisible: Boolean) {

    }

    /*data change*/
    override fun <V> onEleDataChange(name: String, value: V) {

    }

    var effectJniId: Long = EFFECT_INIT_ID

    /**
     * This is also true after a failed create, because EFFECT_CREATE_FAIL_ID (-2) differs from -1,
     * so check isAVUCoreEffectCreateFail as well.
     */
    val isAVUCoreEffectCreated: Boolean
        get() = effectJniId != EFFECT_INIT_ID

    val isAVUCoreEffectCreateFail: Boolean
        get() = effectJniId == EFFECT_CREATE_FAIL_ID
    /*lifecycle*/

    override fun onDrawFrame(arg: AVUCoreRender) {
    }

    override fun onDrawBefore(arg: AVUCoreRender) {
    }

    override fun onDrawAfter(arg: AVUCoreRender) {

    }

}
