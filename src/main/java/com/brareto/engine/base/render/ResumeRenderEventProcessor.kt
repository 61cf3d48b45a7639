/*
 * Handles the resume event by setting the renderer's isRunning flag if it is not already set, then
 * writes a log line.
 */
package com.brareto.engine.base.render

import android.os.Message
import com.brareto.utils_standard.util.LogUtils

internal class ResumeRenderEventProcessor : GLRendererEventProcessor {

    override val event: GLRendererEvent = GLRendererEvent.RESUME_RENDER

    override fun processor(renderer: GLRenderer, eventMsg: Message?) {
        if (!renderer.isRunning) {
            renderer.isRunning = true
        }
        LogUtils.e("aaaa RESUME_RENDER")
    }
}
