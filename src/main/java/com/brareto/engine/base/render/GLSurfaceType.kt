/*
 * Names the EGL surface kinds: on-screen window, off-screen pbuffer and pixmap.
 */
package com.brareto.engine.base.render

enum class GLSurfaceType {
    /**
     * 窗口
     */
    WINDOW_SURFACE,

    /**
     * 屏外缓冲区
     */
    P_BUFFER_SURFACE,

    /**
     * 像素缓冲区
     */
    PIXMAP_SURFACE,
}
