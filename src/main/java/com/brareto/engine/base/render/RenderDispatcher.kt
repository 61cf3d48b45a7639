/*
 * Runs coroutines on the renderer's looper thread by posting each block to the renderer, unless
 * the caller already runs on that looper.
 */
package com.brareto.engine.base.render

import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * 将协程调度到渲染线程执行
 */
class RenderDispatcher internal constructor(
    private val render: GLRenderer
) : CoroutineDispatcher() {

    /**
     * When the looper matches, no dispatch is needed and the block runs in place.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        return Looper.myLooper() != render.looper
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        render.post {
            block.run()
        }
    }
}
