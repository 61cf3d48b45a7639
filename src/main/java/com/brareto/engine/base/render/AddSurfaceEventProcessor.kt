/*
 * Handles the ADD_SURFACE event. It takes a GLSurface from the message, destroys the old output
 * surface's EGL surface, makes the new surface current, builds its EGL surface, notifies the
 * renderer, and requests a frame when auto refresh is on.
 */
package com.brareto.engine.base.render

import android.opengl.EGL14
import android.os.Message
import com.brareto.utils_standard.util.LogUtils

internal class AddSurfaceEventProcessor : GLRendererEventProcessor {

    override val event: GLRendererEvent
        get() = GLRendererEvent.ADD_SURFACE

    override fun processor(renderer: GLRenderer, eventMsg: Message?) {
        var addSurface = eventMsg?.obj
        // A missing message, or a message whose obj is not a GLSurface, ends processing and
        // changes nothing.
        if (addSurface !is GLSurface<*>) return
        val oldSurface = renderer.outputSurface
        if (oldSurface != null) {
            //调用GL14的方法，删除旧的EGLSurface
            EGL14.eglDestroySurface(renderer.eglDisplay, oldSurface.eglSurface)
        }
        // The new surface is assigned before makeOutputSurface and onSurfaceAdded run, so both see
        // it as the renderer's output.
        renderer.outputSurface = addSurface
        LogUtils.d(
            GL_RENDERER_THREAD_NAME,
            "set surface:$addSurface"
        )
        //创建新的EGLSurface
        renderer.makeOutputSurface(addSurface)
        renderer.onSurfaceAdded(addSurface)
        if (renderer.autoRefresh) {
            renderer.requestRender()
        }
    }
}
