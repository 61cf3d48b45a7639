/*
 * Holds the GL renderer thread name, which is also used as a log tag.
 */
@file:JvmName("GLRendererKt")

package com.brareto.engine.base.render

internal const val GL_RENDERER_THREAD_NAME = "GLRendererThread"
