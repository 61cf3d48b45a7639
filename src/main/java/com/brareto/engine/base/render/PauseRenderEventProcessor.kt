/*
 * Handles the PAUSE_RENDER event by clearing the renderer's isRunning flag if it is set, then
 * writing an error-level log entry.
 */
package com.brareto.engine.base.render

import android.os.Message
import com.brareto.utils_standard.util.LogUtils

internal class PauseRenderEventProcessor : GLRendererEventProcessor {

    override val event: GLRendererEvent
        get() = GLRendererEvent.PAUSE_RENDER

    override fun processor(renderer: GLRenderer, eventMsg: Message?) {
        if (renderer.isRunning) {
            renderer.isRunning = false
        }
        LogUtils.e("aaaa PAUSE_RENDER")
    }
}
