/*
 * Draws one frame for a render request. It skips the frame when the renderer isn't running or has
 * no output surface, wraps the draw in before and after hooks, and queues the next request when
 * auto refresh is on.
 */
package com.brareto.engine.base.render

import android.os.Message
import com.brareto.utils_standard.util.LogUtils

internal class ReqRenderEventProcessor : GLRendererEventProcessor {

    override val event: GLRendererEvent = GLRendererEvent.REQ_RENDER

    override fun processor(renderer: GLRenderer, eventMsg: Message?) {
        if (!renderer.isRunning()) {
            LogUtils.w("GLRendererThread", "render is not running")
            return
        }

        val outSurface = renderer.outputSurface ?: return

        renderer.isRendering = true
        renderer.onDrawBefore(outSurface)
        renderer.render()
        renderer.onDrawAfter(outSurface)

        // 自动刷新的时候才检测
        if (renderer.autoRefresh) {
            // This queues the next frame, so drawing repeats until autoRefresh is turned off.
            renderer.requestRender()
        }
        renderer.isRendering = false
    }
}
