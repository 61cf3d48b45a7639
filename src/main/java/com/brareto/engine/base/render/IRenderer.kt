/*
 * Describes a core renderer that runs on its own thread. Lifecycle calls start, resume, pause and
 * stop it. Output surfaces are added, updated or removed, with listeners told of changes. Frames
 * can be requested, rendered or captured as Bitmaps. Work reaches the render thread through post,
 * or through the exposed dispatcher and scope.
 */
package com.brareto.engine.base.render

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 核心绘制器，绘制到其他地方
 */
interface IRenderer {
    /**
     * 恢复绘制线程，必须等待线程启动完成后才能返回
     * @see waitRenderThreadCreated
     */
    fun startRender()

    /**
     * 恢复绘制线程
     */
    fun resumeRender()

    /**
     * 暂停绘制
     */
    fun pauseRender()

    /**
     * 停止绘制线程
     */
    fun stopRender()
    suspend fun renderFrame()
    fun requestRender()
    fun addSurface(surface: GLSurface<*>)
    fun updateSurface(surface: GLSurface<*>)

    /**
     * This capture overload takes a view-space rectangle given by its start point and size. Both
     * overloads may return null.
     */
    suspend fun getCurFrameCapture(viewStartX: Int, viewStartY: Int, viewW: Int, viewH: Int): Bitmap?
    suspend fun getCurFrameCapture(): Bitmap?
    fun removeSurface(surface: GLSurface<*>)
    fun addOnSurfaceChangeListener(listener: (GLSurface<*>) -> Unit)
    fun removeOnSurfaceChangeListener(listener: (GLSurface<*>) -> Unit)
    fun isActive(): Boolean

    /**
     * 是否处于正在运行状态
     */
    fun isRunning(): Boolean

    /**
     * 是否正在绘制
     * 因不是实时绘制，所以这个状态可能不准
     */
    fun isRendering(): Boolean

    /**
     * 等待渲染线程创建成功
     */
    suspend fun waitRenderThreadCreated()

    /**
     * 用于通知渲染线程执行操作的快捷方法，间接通过handler分发事件
     * @param delay 延迟执行时间，ms
     */
    fun post(delay: Long = 0L, block: () -> Unit)

    /**
     * The dispatcher and scope may be null, so callers must handle them being absent before using
     * them.
     */
    val dispatcher: CoroutineDispatcher?
    val scope: CoroutineScope?

    @Deprecated(
        "封装意义不大",
        ReplaceWith("推荐直接使用 dispatcher 和 scope")
    )
    fun doOnRenderThread(action: suspend CoroutineScope.() -> Unit): Job

    @Deprecated(
        "封装意义不大",
        ReplaceWith("推荐直接使用 dispatcher 和 scope")
    )
    suspend fun <T> doSuspendOnRenderThread(action: suspend CoroutineScope.() -> T): T
}
