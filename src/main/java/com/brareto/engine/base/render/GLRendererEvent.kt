/*
 * Lists the event kinds the GL renderer handles: surface add and remove, and render resume,
 * request and pause.
 */
package com.brareto.engine.base.render

internal enum class GLRendererEvent {
    ADD_SURFACE,
    REMOVE_SURFACE,
    RESUME_RENDER,
    REQ_RENDER,
    PAUSE_RENDER
}
