/*
 * Renders AVU content by owning one GLSDKInterface and an ordered list of AVUElement objects. The
 * GLRenderer phases (create, draw before/frame/after, surface changes, destroy) are forwarded to
 * the SDK, to registered draw listeners and to each element in list order. Calls into the SDK are
 * sent to the render thread through requireSDKCore, requireSDKCoreSuspend or
 * suspendRequireDispatcher, and each of the first two requests a render after its action. The
 * element list also acts as an IElementContainer, so its order sets each element's orderId before
 * every frame.
 */
package com.brareto.engine.avu.engine

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.waitElementCreated
import com.brareto.engine.base.controller.ITimeController
import com.brareto.engine.base.render.GLRenderer
import com.brareto.engine.base.render.GLSurface
import com.brareto.engine.base.render.IDrawable
import com.brareto.engine.base.render.IElementContainer
import com.brareto.engine.utils.FileManager
import com.brareto.utils_standard.util.LogUtils
import com.valtara.time3d.render.GLSDKInterface
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * AVU 引擎 SDK 核心渲染器，用于渲染 AVU 界面的内容
 * 为了安全的使用，需要确保使用Sdk中的方法时，在[requireSDKCore]的回调中执行,同时确保在
 * [com.brareto.engine.base.render.GLRenderer]中渲染
 */
class AVUCoreRender(
    internal val avuProject: AVUProject,
    autoRefresh: Boolean,
    timeController: ITimeController,
    lifecycleOwner: LifecycleOwner
) : GLRenderer(autoRefresh, timeController, lifecycleOwner), IElementContainer<AVUElement<*, *>> {

    /**
     * AVU 引擎 SDK
     *
     * 使用时需要保证在 @see GLRenderer 线程中使用
     */
    internal val avuSDKCore = GLSDKInterface()

    /**
     * Copy-on-write lets listeners be added or removed from any thread while the render thread
     * iterates. Listeners run before the elements in onDrawBefore and onDrawFrame, and after them
     * in onDrawAfter.
     */
    private val drawListeners: CopyOnWriteArrayList<IDrawable<AVUCoreRender>> = CopyOnWriteArrayList()

    /**
     * Width of the view in GL units, used as the divisor in glUnitPixel.
     */
    val glCW: Float = GLSDKInterface.MCFX_GL_CW

    /**
     * 注册 AVU 渲染器的绘制监听器
     */
    fun registerDrawListener(iDrawable: IDrawable<AVUCoreRender>) {
        // The contains check keeps a listener from being registered twice, so it is called once
        // per draw phase.
        if (!drawListeners.contains(iDrawable))
            drawListeners.add(iDrawable)
    }

    /**
     * 解除绑定 AVU 渲染器的绘制监听器
     */
    fun unRegisterDrawListener(iDrawable: IDrawable<AVUCoreRender>) {
        drawListeners.remove(iDrawable)
    }

    // 创建的元素列表
    internal val avuEles = CopyOnWriteArrayList<AVUElement<*, *>>()

    /**
     * 当 Surface 发生改变的回调
     */
    internal val surfaceChangeCallBacks = CopyOnWriteArrayList<(GLSurface<*>) -> Unit>()

    /**
     * 在[GLRenderer]的线程中调用,获取到 SDK 时执行的代码,SDK 相关的方法需要在[GLRenderer]的线程中调用
     * 主要解决异步环境下的安全问题.
     */
    fun requireSDKCore(action: suspend AVUCoreRender.(sdki: GLSDKInterface) -> Unit) {
        // On the render thread the action runs at once inside runBlocking, and this call returns
        // only when it is done. From any other thread it is launched on the lifecycle scope,
        // switched to the render context, and this call returns before the action has run.
        if (Looper.myLooper() == looper) {
            runBlocking {
                action.invoke(this@AVUCoreRender, avuSDKCore)
                requestRender()
            }
        } else {
            launchOnLifecycleScope {
                val currentContext = suspendRequireDispatcher()
                withContext(currentContext) {
                    action.invoke(this@AVUCoreRender, avuSDKCore)
                    requestRender()
                }
            }
        }
    }

    /**
     * @param action 在[GLRenderer]的线程中执行的代码
     * 在[GLRenderer]的线程中调用,获取到 SDK 时执行的代码,SDK 相关的方法需要在[GLRenderer]的线程中调用,本方法会确保的进行线程联用
     * 没有异步环境下的安全问题，但是挂起方法的返回值要做好接收异常，可能为 null！
     */
    suspend fun <R> requireSDKCoreSuspend(action: suspend AVUCoreRender.(sdki: GLSDKInterface) -> R): R {
        // The action runs in the context obtained here, and the caller resumes with its result
        // after the render request.
        val currentContext = suspendRequireDispatcher()
        return withContext(currentContext) {
            val rel = action.invoke(this@AVUCoreRender, avuSDKCore)
            requestRender()
            rel
        }
    }

    /**
     * Null until a surface has been added to the renderer.
     */
    val glSurface get() = outputSurface

    @Deprecated("不安全的调用方法", ReplaceWith("glSurface"))
    fun requireGLSurface(): GLSurface<*> {
        // Throws when no output surface is set, unlike glSurface, which just yields null.
        return glSurface ?: throw NullPointerException("GlSurface is null , Please confirm whether to initialize the renderer！")
    }

    /**
     * 每个 GL 单位对应的像素数
     */
    val glUnitPixel: Float get() = (glSurface?.viewport?.width ?: 1080) / glCW

    internal override fun onCreate() {
        LogUtils.w("GLRendererThread", "onCreate")
        // The SDK is initialised with the engine root directory before the background colour is
        // applied to it.
        avuSDKCore.onGLCreate(FileManager.getAVUEngineRootDir())
        val bgColor = avuProject.config.backgroundColor

        // Splits the ARGB int into channels that are later scaled to 0..1. For example, 0xFF336699
        // gives r 51/255 = 0.2, g 0.4, b 0.6 and a 1.0.
        val bgA = Color.alpha(bgColor)
        val bgR = Color.red(bgColor)
        val bgG = Color.green(bgColor)
        val bgB = Color.blue(bgColor)

        //初始化背景色
        avuSDKCore.setBackGroundColor(
            bgR / 255f,
            bgG / 255f,
            bgB / 255f,
            bgA / 255f
        )
        requestRender()
    }

    override fun getElements(): MutableList<AVUElement<*, *>> {
        return avuEles
    }

    /**
     * Before each frame, every created element is first taken out of any group it was put in. Only
     * then are orderIds reassigned, so each element starts the frame ungrouped.
     */
    override fun onDrawBefore(arg: GLSurface<*>) {
        drawListeners.forEach {
            it.onDrawBefore(this)
        }
        getElements().forEach { ele ->
            if (ele.isAVUCoreEleCreated()) {
                // A parentJniId of 0 marks an element that is not in a group, so nothing is erased
                // for it.
                if (ele.parentJniId != 0) {
                    avuSDKCore.eraseEleToNewGroup(
                        ele.parentJniId,
                        ele.jniUid,
                        0
                    )
                }
                //清除完毕后将 ParentJniId 设置为默认值
                ele.parentJniId = 0
            }
        }

        // orderId always equals the list index before drawing. With [A, B, C], C gets orderId 2,
        // so a reorder in the list takes effect on the next frame.
        avuEles.forEachIndexed { index, ele ->
            ele.elementData.orderId = index
            ele.onDrawBefore(this)
        }
    }

    override fun onDrawFrame(arg: GLSurface<*>) {
        drawListeners.forEach {
            it.onDrawFrame(this)
        }
        // The SDK frame draw is skipped in create mode, and its flag is the inverse of compose
        // mode. Elements still get onDrawFrame either way.
        if (!isCreateMode) avuSDKCore.onGLViewDraw(!isComposeMode)
        avuEles.forEach {
            it.onDrawFrame(this)
        }
    }

    override fun onDrawAfter(arg: GLSurface<*>) {
        avuEles.forEach {
            it.onDrawAfter(this)
        }
        // postInvalidate lets the container view be refreshed from the render thread. Nothing
        // happens when no container view is set.
        avuProject.avuContainerView?.postInvalidate()
        drawListeners.forEach {
            it.onDrawAfter(this)
        }
    }

    internal override fun onDestroy() {
        LogUtils.w("GLRendererThread", "onDestroy")
        // Releases the SDK instance that was set up in onCreate.
        avuSDKCore.Destroy()
    }

    /**
     * The parameters come in A, R, G, B order, but the SDK takes R, G, B, A. Values are 0..1
     * floats and are applied through requireSDKCore.
     */
    fun setBackgroundColor(
        bgA: Float,
        bgR: Float,
        bgG: Float,
        bgB: Float
    ) = requireSDKCore { it.setBackGroundColor(bgR, bgG, bgB, bgA) }

    fun setBackgroundColor(
        bgColor: Int
    ) {
        val bgA = Color.alpha(bgColor)
        val bgR = Color.red(bgColor)
        val bgG = Color.green(bgColor)
        val bgB = Color.blue(bgColor)
        // Stored in the project config so that onSurfaceUpdate can apply the same colour again
        // after a size change.
        avuProject.config.backgroundColor = bgColor
        // Alpha is passed first to match the float overload's parameter order.
        setBackgroundColor(
            bgA / 255f, bgR / 255f,
            bgG / 255f,
            bgB / 255f
        )

    }

    override fun addOnSurfaceChangeListener(listener: (GLSurface<*>) -> Unit) {
        // Lambdas are compared by equality, so removal needs the same function object that was
        // added.
        if (!surfaceChangeCallBacks.contains(listener))
            surfaceChangeCallBacks.add(listener)
    }

    override fun removeOnSurfaceChangeListener(listener: (GLSurface<*>) -> Unit) {
        if (surfaceChangeCallBacks.contains(listener))
            surfaceChangeCallBacks.remove(listener)
    }

    override fun onSurfaceRemoved(surface: GLSurface<*>) {
        //Surface 移除不做处理
    }

    override fun onSurfaceAdded(surface: GLSurface<*>) {
        LogUtils.w("GLRendererThread", "onSurfaceAdded width = ${surface.viewport.width} , height = ${surface.viewport.height}")
        onSurfaceUpdate(surface)
    }

    override fun onSurfaceUpdate(surface: GLSurface<*>) {
        // The order matters: the SDK learns the new size first, then elements recompute against
        // it. After that the background is reapplied, surface callbacks run, and a frame is drawn.
        // The 10 ms delay suspends the action, and on the render thread it blocks inside
        // runBlocking.
        requireSDKCore { core ->
            core.onGLViewChange(surface.viewport.width, surface.viewport.height)
            delay(10)
            updateEleBySurfaceChanged(avuEles)
            setBackgroundColor(avuProject.config.backgroundColor)
            LogUtils.w("surfaceChanged onGLViewChange", "width = ${surface.viewport.width} , height = ${surface.viewport.height}")
            surfaceChangeCallBacks.forEach { call ->
                call.invoke(surface)
            }
            draw()
        }
    }

    /**
     * Lets each element recompute its state from the new surface size.
     */
    internal fun updateEleBySurfaceChanged(eles: List<AVUElement<*, *>>) {
        eles.forEach { ele ->
            ele.onUpdateByRenderSurfaceChanged()
        }
    }


    override fun getSize(): Int {
        return avuEles.size
    }

    override fun addElement(element: AVUElement<*, *>) {
        // Appends by inserting at the current size.
        addElement(avuEles.size, element)
    }

    /**
     * A new element is detached from its previous container and inserted at an index clamped to
     * 0..size. With size 3, index 10 becomes 3 (append) and -2 becomes 0. An element already
     * present is only moved.
     */
    override fun addElement(index: Int, element: AVUElement<*, *>) {
        if (!avuEles.contains(element)) {
            // 自动清理 parent
            element.parentContainer?.getElements()?.remove(element)
            avuEles.add(min(max(0, index), avuEles.size), element)
            // Both back-references point to this renderer until removeElement clears them.
            element.coreRender = this
            element.parentContainer = this
        } else moveElementIndexTo(element, index)
        requestRender()
    }

    override fun removeElement(element: AVUElement<*, *>) {
        // An unknown element only logs, and no render is requested.
        if (!avuEles.contains(element)) {
            LogUtils.w("GLRendererThread", "this element is not added")
            return
        }
        avuEles.remove(element)
        element.coreRender = null
        element.parentContainer = null
        requestRender()
    }

    override fun moveElementIndexTo(element: AVUElement<*, *>, index: Int) {
        // Indexes outside 0..size leave the list unchanged, with no error.
        if (index in 0..avuEles.size) {
            avuEles.remove(element)
            // 移除后列表变短，目标位置不能超出末尾
            val target = min(index, avuEles.size)
            avuEles.add(target, element)
            // Only the moved element's orderId is updated here; the others are renumbered in the
            // next onDrawBefore.
            element.elementData.orderId = target
        }
    }

    override fun elementIndexOf(element: AVUElement<*, *>): Int {
        return avuEles.indexOf(element)
    }

    override fun contains(element: AVUElement<*, *>): Boolean {
        return avuEles.contains(element)
    }

    /**
     * 截图
     * @return 当前帧的 Bitmap 图像 此方法会确保在合适的线程中操作
     */
    override suspend fun getCurFrameCapture(): Bitmap? {
        val currentContext = suspendRequireDispatcher()
        return withContext(currentContext) {
            val surface = outputSurface ?: return@withContext null
            // Width and height are rounded down to even numbers, so 1081 becomes 1080. The buffer
            // holds one Int per pixel, and null is returned when there is no surface.
            val width = surface.viewport.width / 2 * 2
            val height = surface.viewport.height / 2 * 2
            val im = IntArray(width * height)
            avuSDKCore.getScreenImage(width, height, im)
            frameToBitmap(width, height, im)
        }
    }

    suspend fun getNodeImg(element: AVUElement<*, *>): Bitmap? {
        val currentContext = suspendRequireDispatcher()
        //确保元素已经创建
        element.waitElementCreated()
        return withContext(currentContext) {
            val surface = outputSurface ?: return@withContext null
            val width = surface.viewport.width / 2 * 2
            val height = surface.viewport.height / 2 * 2
            val im = IntArray(width * height)
            avuSDKCore.getNodeImage(width, height, im, element.jniUid)
            frameToBitmap(width, height, im)
        }
    }

    suspend fun getNodeBgImg(element: AVUElement<*, *>, path: String) {
        val currentContext = suspendRequireDispatcher()
        //确保元素已经创建
        element.waitElementCreated()
        withContext(currentContext) {
            // Passes the path and the node's jniUid to the SDK, then requests a render. Nothing is
            // returned to the caller.
            avuSDKCore.getNodeBackgroundImage(path, element.jniUid)
            requestRender()
        }
    }

    override suspend fun outToGroup(element: AVUElement<*, *>, newGroupId: Int, orderId: Int) {
    }

    /**
     * 使用安全的方法将元素脱壳至新的[AVUGroupElement]
     * @return 是否脱壳成功
     * @param element 准备脱壳的元素
     * @param newGroup 提供的新的壳
     * @param orderId 当前元素在新壳中的顺位
     */
    override suspend fun outToGroupSafe(element: AVUElement<*, *>, newGroup: AVUGroupElement, orderId: Int): Boolean {
        return false
    }

    /**
     * 异步启动协程
     */
    fun launchOnLifecycleScope(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ) = lifecycleOwner.lifecycleScope.launch(context, block = block)

    /**
     * 在渲染线程中异步启动协程,保证在渲染线程启动协程
     */
    fun launchOnRender(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ) = launchOnLifecycleScope(block =
    {
        val dispatcher = suspendRequireDispatcher()
        withContext(dispatcher + context, block)
    })

}
