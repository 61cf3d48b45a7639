/*
 * Runs an OpenGL ES 2 renderer on its own looper thread whose start, pause and stop follow a
 * lifecycle owner. When the looper is ready, the thread registers message processors, creates an
 * EGL context and calls the subclass's onCreate. Callers on other threads post messages that the
 * handler sends to the processor registered for each message code. render() draws one frame into
 * the single outputSurface, creating its EGL surface on demand. Frame capture reads pixels back
 * and converts them into a Bitmap, and helpers run blocks or coroutines on the render thread.
 */
package com.brareto.engine.base.render

import android.graphics.Bitmap
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.GLES20
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.brareto.engine.avu.engine.suspendRequireDispatcher
import com.brareto.engine.base.controller.ITimeController
import com.brareto.utils_standard.util.LogUtils
import java.nio.IntBuffer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

abstract class GLRenderer(
    internal var autoRefresh: Boolean = false,
    val timeController: ITimeController,
    val lifecycleOwner: LifecycleOwner
) : HandlerThread("GLRendererThread", Process.THREAD_PRIORITY_URGENT_DISPLAY), LifecycleObserver, IRenderer, IDrawable<GLSurface<*>> {

    /**
     * Both fields stay null until onLooperPrepared runs on the render thread, which is what
     * waitRenderThreadCreated polls for.
     */
    private var _dispatcher: CoroutineDispatcher? = null
    private var _scope: CoroutineScope? = null

    /**
     * Created lazily on the thread's looper, so it is first touched only after isActive() is true.
     * Message.what is a GLRendererEvent ordinal used to look up a processor; a code with no
     * registered processor is silently consumed, because the lambda always returns true.
     */
    private val eventHandler: Handler by lazy {
        Handler(looper) {
            val processor = eventProcessor[it.what]
            processor?.processor(this, it)
            true
        }
    }

    /**
     * When true, requestRender and updateSurface do nothing and ON_STOP does not pause rendering.
     */
    var isComposeMode = false
    var isCreateMode = false
    internal var isRunning = false
    internal var isRendering = false
    internal var eglDisplay: EGLDisplay? = EGL14.EGL_NO_DISPLAY
    internal var eglContext: EGLContext? = EGL14.EGL_NO_CONTEXT
    internal var eglConfig: EGLConfig? = null
    /**
     * The only surface render() draws into; while null, render() returns without drawing.
     */
    internal var outputSurface: GLSurface<*>? = null
    /**
     * Keyed by event ordinal; registering a key a second time replaces the earlier processor.
     */
    private val eventProcessor = HashMap<Int, GLRendererEventProcessor>()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Runs on the render thread before the loop starts. The order matters: processors must exist
     * before any message is handled, and the context is made current before subclass onCreate
     * issues GL calls.
     */
    override fun onLooperPrepared() {
        _dispatcher = RenderDispatcher(this)
        // The SupervisorJob is a child of the lifecycle job, so destroying the lifecycle cancels
        // this scope, while one failing child does not cancel its siblings.
        _scope = lifecycleOwner.lifecycleScope + SupervisorJob(lifecycleOwner.lifecycleScope.coroutineContext[Job]) + _dispatcher!!
        initProcessor()
        createGL()
        onCreate()
    }

    /**
     * super.run() blocks in the message loop until quit; teardown runs after it on the same
     * thread, and onDestroy comes before destroyGL so subclasses can still free GL objects while
     * the context is current.
     */
    override fun run() {
        super.run()
        _scope?.cancel()
        onDestroy()
        destroyGL()
    }

    private fun createGL() {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        // eglInitialize writes the major version to version[0] and the minor version to
        // version[1].
        if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            throw RuntimeException("EGL error " + EGL14.eglGetError())
        }
        // Requests an RGBA 8888 config that supports ES 2 and window surfaces; the same config is
        // reused for pbuffer surfaces.
        val configAttribs = intArrayOf(
            EGL14.EGL_BUFFER_SIZE, 32,
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT,
            EGL14.EGL_NONE
        )
        val numConfigs = IntArray(1)
        val configs = arrayOfNulls<EGLConfig>(1)

        // Only one slot is requested, so the first matching config is the one used.
        if (!EGL14.eglChooseConfig(eglDisplay, configAttribs, 0, configs, 0, configs.size, numConfigs, 0)) {
            throw RuntimeException("EGL error " + EGL14.eglGetError())
        }
        eglConfig = configs[0]

        val contextAttribs = intArrayOf(
            EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
            EGL14.EGL_NONE
        )


        // An ES 2 context that shares with no other context.
        eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT, contextAttribs, 0)
        if (eglContext === EGL14.EGL_NO_CONTEXT) {
            throw RuntimeException("EGL error " + EGL14.eglGetError())
        }

        // Bound without a surface so that GL calls in onCreate work before any output surface
        // exists.
        EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, eglContext)
    }

    private fun destroyGL() {
        // The context is unbound before it and the surface are destroyed.
        EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
        // Only the EGL surface of outputSurface is released here.
        outputSurface?.let {
            EGL14.eglDestroySurface(eglDisplay, it.eglSurface)
            it.eglSurface = EGL14.EGL_NO_SURFACE
        }
        EGL14.eglDestroyContext(eglDisplay, eglContext)
        eglContext = EGL14.EGL_NO_CONTEXT
        EGL14.eglTerminate(eglDisplay)
        eglDisplay = EGL14.EGL_NO_DISPLAY
    }

    /**
     * Called once per frame on the render thread. A surface whose EGL surface is EGL_NO_SURFACE
     * gets one created first; if that fails, the frame is skipped and the next render tries again.
     */
    internal fun render() {
        val surface = outputSurface ?: return
        if (surface.eglSurface == EGL14.EGL_NO_SURFACE) {
            if (!makeOutputSurface(surface)) {
                return
            }
        }

        // Rebound every frame because outputSurface may have been replaced since the last frame.
        EGL14.eglMakeCurrent(eglDisplay, surface.eglSurface, surface.eglSurface, eglContext)

        GLES20.glViewport(
            surface.viewport.x, surface.viewport.y,
            surface.viewport.width, surface.viewport.height
        )

        onDrawFrame(surface)

        // The presentation timestamp comes from the time controller, converted to nanoseconds.
        if (timeNs != -1L) {
            EGLExt.eglPresentationTimeANDROID(eglDisplay, surface.eglSurface, timeNs)
        }
        EGL14.eglSwapBuffers(eglDisplay, surface.eglSurface)
    }

    /**
     * Returns true on success and leaves surface.eglSurface set. On failure it returns false and
     * leaves EGL_NO_SURFACE, which makes render() retry on the next frame.
     */
    internal fun makeOutputSurface(surface: GLSurface<*>): Boolean {
        // Get EGL surface
        try {
            when (surface.type) {
                GLSurfaceType.WINDOW_SURFACE -> {
                    val surfaceAttribs = intArrayOf(
                        EGL14.EGL_NONE
                    )

                    // A window surface takes the native window held in surface.surface and no
                    // extra attributes.
                    surface.eglSurface = EGL14.eglCreateWindowSurface(
                        eglDisplay, eglConfig, surface.surface, surfaceAttribs, 0
                    )
                    // A null result is normalised to EGL_NO_SURFACE so render()'s identity check
                    // sees it as not created.
                    if (surface.eglSurface == null) {
                        surface.eglSurface = EGL14.EGL_NO_SURFACE
                    }
                }
                GLSurfaceType.P_BUFFER_SURFACE -> {
                    // A pbuffer takes its size from the viewport, so a 1280x720 viewport gives a
                    // 1280x720 offscreen buffer.
                    val surfaceAttribs = intArrayOf(
                        EGL14.EGL_WIDTH, surface.viewport.width,
                        EGL14.EGL_HEIGHT, surface.viewport.height,
                        EGL14.EGL_NONE
                    )
                    surface.eglSurface = EGL14.eglCreatePbufferSurface(
                        eglDisplay, eglConfig, surfaceAttribs, 0
                    )
                    if (surface.eglSurface == null) {
                        surface.eglSurface = EGL14.EGL_NO_SURFACE
                    }
                }
                GLSurfaceType.PIXMAP_SURFACE -> {
                    LogUtils.w(TAG, "nonsupport pixmap surface")
                    return false
                }
                else -> {
                }
            }
            return true
        } catch (e: Exception) {
            LogUtils.w(TAG, "can't create eglSurface", e)
            surface.eglSurface = EGL14.EGL_NO_SURFACE
            return false
        }
    }

    /**
     * Open so subclasses can add processors or replace the defaults; call super to keep the five
     * built-in events.
     */
    protected open fun initProcessor() {
        addEventProcessor(GLRendererEvent.ADD_SURFACE.ordinal, AddSurfaceEventProcessor())
        addEventProcessor(GLRendererEvent.REMOVE_SURFACE.ordinal, RemoveSurfaceEventProcessor())
        addEventProcessor(GLRendererEvent.REQ_RENDER.ordinal, ReqRenderEventProcessor())
        addEventProcessor(GLRendererEvent.PAUSE_RENDER.ordinal, PauseRenderEventProcessor())
        addEventProcessor(GLRendererEvent.RESUME_RENDER.ordinal, ResumeRenderEventProcessor())
    }

    internal open fun addEventProcessor(eventType: Int, processor: GLRendererEventProcessor) {
        eventProcessor[eventType] = processor
    }

    /**
     * Starting the thread waits until the owner is at least STARTED.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal open fun onLifecycleCreate() {
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            startRender()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal open fun onLifecycleStart() {
        LogUtils.w("aaaa", "onLifecycleStart")
        resumeRender()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal open fun onLifecycleStop() {
        LogUtils.w("aaaa", "onLifecycleStop")
        // In compose mode, rendering keeps going while the owner is stopped.
        if(!isComposeMode) {
            pauseRender()
        }
    }

    /**
     * stopRender quits the looper, and run() then tears down the scope, the subclass and EGL.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal open fun onLifecycleDestroy() {
        stopRender()
    }

    internal abstract fun onCreate()
    internal abstract fun onDestroy()
    internal abstract fun onSurfaceAdded(surface: GLSurface<*>)
    internal abstract fun onSurfaceRemoved(surface: GLSurface<*>)
    internal abstract fun onSurfaceUpdate(surface: GLSurface<*>)

    /**
     * Handled asynchronously on the render thread. Calls made before the thread is alive, or after
     * it has died, are dropped.
     */
    override fun addSurface(surface: GLSurface<*>) {
        if (!isActive()) return
        eventHandler.sendMessage(
            eventHandler.obtainMessage(GLRendererEvent.ADD_SURFACE.ordinal, surface)
        )
    }

    override fun removeSurface(surface: GLSurface<*>) {
        if (!isActive()) return
        eventHandler.sendMessage(
            eventHandler.obtainMessage(GLRendererEvent.REMOVE_SURFACE.ordinal, surface)
        )
    }

    /**
     * Unlike add and remove, this runs synchronously on the calling thread.
     */
    override fun updateSurface(surface: GLSurface<*>) {
        if (!isActive()) return
        if(isComposeMode) return
        onSurfaceUpdate(surface)
    }

    /**
     * A Thread can start only once, so after the renderer has stopped, this does nothing and a new
     * instance is needed.
     */
    override fun startRender() {
        if (state == Thread.State.NEW) {
            super.start()
            isRunning = true
        }
    }

    /**
     * Overridden so external start() calls only log; startRender reaches the real start through
     * super.start().
     */
    override fun start() {
        LogUtils.w(TAG, "Don't call this function")
    }

    override fun resumeRender() {
        if (!isActive()) return
        // hasMessages checks stop the same event from queuing twice while one is still pending.
        if (!eventHandler.hasMessages(GLRendererEvent.RESUME_RENDER.ordinal)) {
            eventHandler.sendEmptyMessage(GLRendererEvent.RESUME_RENDER.ordinal)
        }
        requestRender()
    }

    override fun pauseRender() {
        if (!isActive()) return
        if (!eventHandler.hasMessages(GLRendererEvent.PAUSE_RENDER.ordinal)) {
            eventHandler.sendEmptyMessage(GLRendererEvent.PAUSE_RENDER.ordinal)
        }
    }

    override fun stopRender() {
        if (!isActive()) return
        // quitSafely lets messages that are already due finish before the loop exits.
        quitSafely()
    }

    override fun isRunning(): Boolean {
        return isRunning
    }

    override fun isRendering(): Boolean {
        return isRendering
    }

    override fun isActive(): Boolean {
        return isAlive
    }

    /**
     * Several requests made before the render thread handles one collapse into a single REQ_RENDER
     * message.
     */
    override fun requestRender() {
        if (!isActive() ||isComposeMode) return
        if (!eventHandler.hasMessages(GLRendererEvent.REQ_RENDER.ordinal)) {
            eventHandler.sendEmptyMessage(GLRendererEvent.REQ_RENDER.ordinal)
        }
    }

    @Deprecated("重复的方法，请使用 getCurFrameCapture")
    @Throws(InterruptedException::class)
    fun renderFrameSync() {
        if (!isActive()) return
        // On the render thread the processor is called directly, because blocking here would stop
        // the loop from ever running the launched job.
        if (Thread.currentThread() === this) {
            eventProcessor[GLRendererEvent.REQ_RENDER.ordinal]?.processor(this@GLRenderer)
            return
        }
        var done = false
        doOnRenderThread {
            val processor = eventProcessor[GLRendererEvent.REQ_RENDER.ordinal]
            processor?.processor(this@GLRenderer)
        }.invokeOnCompletion {
            synchronized(RENDER_FRAME_LOCK) {
                done = true
                (RENDER_FRAME_LOCK as java.lang.Object).notifyAll()
            }
        }

        // Blocks the calling thread until the completion handler has set done, looping to guard
        // against spurious wakeups.
        synchronized(RENDER_FRAME_LOCK) {
            while (!done) {
                (RENDER_FRAME_LOCK as java.lang.Object).wait()
            }
        }
    }

    /**
     * delay is in milliseconds; the block runs on the render thread.
     */
    override fun post(delay: Long, block: () -> Unit) {
        if (!isActive()) return
        eventHandler.postDelayed({
            block.invoke()
        }, delay)
    }

    override val dispatcher: CoroutineDispatcher?
        get() = _dispatcher

    override val scope: CoroutineScope?
        get() = _scope

    /**
     * Runs the REQ_RENDER processor inside the context returned by suspendRequireDispatcher and
     * suspends until it finishes.
     */
    override suspend fun renderFrame() {
        withContext(suspendRequireDispatcher()) {
            val processor = eventProcessor[GLRendererEvent.REQ_RENDER.ordinal]
            processor?.processor(this@GLRenderer)
        }
    }

    /**
     * Launched in lifecycleScope rather than _scope, so the job is cancelled with the lifecycle
     * owner.
     */
    override fun doOnRenderThread(action: suspend CoroutineScope.() -> Unit): Job {
        return lifecycleOwner.lifecycleScope.launch {
            withContext(suspendRequireDispatcher(), action)
        }
    }

    override suspend fun <T> doSuspendOnRenderThread(action: suspend CoroutineScope.() -> T): T {
        return withContext(suspendRequireDispatcher(), action)
    }

    /**
     * View coordinates are divided by surfaceScale to get frame pixels; for example, with scale
     * 1.5, viewStartX 300 and viewW 900 become 200 and 600. A scale of exactly 1 skips the
     * division.
     */
    override suspend fun getCurFrameCapture(viewStartX: Int, viewStartY: Int, viewW: Int, viewH: Int): Bitmap? {
        return withContext(suspendRequireDispatcher()) {
            val surface = outputSurface ?: return@withContext null
            val scale = surface.surfaceScale
            val frameStartX = if(scale != 1F)
                (viewStartX / scale).toInt()
                else viewStartX
            val frameStartY = if(scale != 1F)
                (viewStartY / scale).toInt()
                else viewStartY
            val frameW = if(scale != 1F)
                (viewW / scale).toInt()
            else viewW
            val frameH = if(scale != 1F)
                (viewH / scale).toInt()
            else viewH
            val rgba = IntBuffer.allocate(frameW * frameH)
            GLES20.glReadPixels(frameStartX, frameStartY, frameW, frameH, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgba)
            frameToBitmap(frameW, frameH, rgba.array())
        }
    }

    override suspend fun getCurFrameCapture(): Bitmap? {
        return withContext(suspendRequireDispatcher()) {
            val surface = outputSurface ?: return@withContext null
            // Width and height are rounded down to even values, so a 1081-pixel height reads 1080
            // rows.
            val height = surface.viewport.height / 2 * 2
            val width = surface.viewport.width / 2 * 2
            val rgba = IntBuffer.allocate(width * height)
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgba)
            frameToBitmap(width, height, rgba.array())
        }
    }

    override suspend fun waitRenderThreadCreated() {
        // Suspends until the thread is alive and onLooperPrepared has set both the dispatcher and
        // the scope.
        while (!isActive() || _dispatcher == null || _scope == null) {
            // kotlinx yield: a bare yield() here is the inherited Thread.yield, which spins without suspending
            kotlinx.coroutines.yield()
        }
    }

    /**
     * Runs the REQ_RENDER processor directly on the caller's thread, with no thread switch.
     */
    fun draw() {
        val processor = eventProcessor[GLRendererEvent.REQ_RENDER.ordinal]
        processor?.processor(this@GLRenderer)
    }

    // Flips the frame vertically and swaps the red and blue channels of each pixel
    fun frameToBitmap(width: Int, height: Int, pixs: IntArray): Bitmap? {
        // glReadPixels returns rows bottom-up, so row i is swapped with row height-1-i. With
        // height 5, halfHeight is 2, so rows 0 and 4 and rows 1 and 3 are swapped, and row 2 is
        // left for the odd-height loop.
        return if (width > 0 && height > 0) {
            var offset1: Int
            val halfHeight = height / 2
            for (i in 0 until halfHeight) {
                for (j in 0 until width) {
                    offset1 = i * width + j
                    val offset2 = (height - 1 - i) * width + j
                    var texturePixel = pixs[offset1]
                    // The mask keeps alpha and green, and the two shifts exchange the low and
                    // third bytes. For example, 0x11223344 becomes 0x11443322.
                    pixs[offset1] = pixs[offset2] and -0xff0100 or (pixs[offset2] shr 16 and 255) or (pixs[offset2] shl 16 and 16711680)
                    pixs[offset2] = texturePixel and -0xff0100 or (texturePixel shr 16 and 255) or (texturePixel shl 16 and 16711680)
                }
            }
            // The middle row of an odd-height frame has no partner, so it only has its channels
            // swapped.
            if (height % 2 == 1) {
                for (i in 0 until width) {
                    offset1 = halfHeight * width + i
                    pixs[offset1] = pixs[offset1] and -0xff0100 or (pixs[offset1] shr 16 and 255) or (pixs[offset1] shl 16 and 16711680)
                }
            }
            // pixs is modified in place, so the caller's array ends up holding the converted
            // pixels.
            return Bitmap.createBitmap(pixs, width, height, Bitmap.Config.ARGB_8888)
        } else {
            null
        }
    }

    /**
     * Converts microseconds to nanoseconds; for example, 33333 us gives 33333000 ns.
     */
    private val timeNs: Long get() = timeController.curTimeUs * 1000
    companion object {
        @Deprecated("不再使用了")
        const val RENDER_FRAME_LOCK = ""

        private const val TAG = "GLRendererThread"
    }


}
