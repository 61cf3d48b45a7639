/*
 * Handles the remove-surface event by destroying the EGL surface of the renderer's current output,
 * clearing that output and then notifying the renderer.
 */
package com.brareto.engine.base.render

import android.opengl.EGL14
import android.os.Message

internal class RemoveSurfaceEventProcessor : GLRendererEventProcessor {

    override val event: GLRendererEvent = GLRendererEvent.REMOVE_SURFACE

    override fun processor(renderer: GLRenderer, eventMsg: Message?) {
        val surface = eventMsg?.obj as? GLSurface<*> ?: return

        // A surface other than the current output is left untouched.
        if (surface != renderer.outputSurface) {
            return
        }

        EGL14.eglDestroySurface(renderer.eglDisplay, surface.eglSurface)
        renderer.outputSurface = null
        renderer.onSurfaceRemoved(surface)
    }
}
