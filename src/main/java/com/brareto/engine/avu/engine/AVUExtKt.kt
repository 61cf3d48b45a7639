/*
 * Adds extensions that fetch the renderer's coroutine dispatcher and scope, and AVUProject
 * versions that forward each call to coreRender. The non-suspending require variants read the
 * nullable property directly and throw NullPointerException when it is null. The suspend variants
 * call waitRenderThreadCreated first, then read the value with !!.
 */
@file:JvmName("AVUExtKt")

package com.brareto.engine.avu.engine

import com.brareto.engine.base.render.IRenderer
import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// ==========> IRenderer
@Deprecated(
    message = "危险的 API，在渲染线程创建之前调用会崩溃",
    replaceWith = ReplaceWith("IRenderer.suspendRequireDispatcher()"),
)
/**
 * Callable from any thread without suspending, but a null dispatcher turns into a
 * NullPointerException with a fixed message.
 */
fun IRenderer.requireDispatcher(): CoroutineDispatcher {
    return dispatcher ?: throw NullPointerException("Render Thread is not initialize")
}

suspend fun IRenderer.suspendRequireDispatcher(): CoroutineDispatcher {
    // The !! below assumes this call returns only after dispatcher is set; if it is still null,
    // the !! throws NullPointerException.
    waitRenderThreadCreated()
    return dispatcher!!
}

@Deprecated(
    message = "危险的 API，在渲染线程创建之前调用会崩溃",
    replaceWith = ReplaceWith("IRenderer.suspendRequireScope()"),
)
fun IRenderer.requireScope(): CoroutineScope {
    return scope ?: throw NullPointerException("Render Thread is not initialize")
}

suspend fun IRenderer.suspendRequireScope(): CoroutineScope {
    waitRenderThreadCreated()
    return scope!!
}

//========== >> AVUProject

@Deprecated(
    message = "危险的 API，在渲染线程创建之前调用会崩溃",
    replaceWith = ReplaceWith("AVUProject.suspendRequireDispatcher()"),
)
/**
 * Every AVUProject variant only delegates to coreRender, so the same null and waiting rules apply.
 */
fun AVUProject.requireScope(): CoroutineScope {
    return coreRender.requireScope()
}

suspend fun AVUProject.suspendRequireDispatcher(): CoroutineDispatcher {
    return coreRender.suspendRequireDispatcher()
}

@Deprecated(
    message = "危险的 API，在渲染线程创建之前调用会崩溃",
    replaceWith = ReplaceWith("AVUProject.suspendRequireScope()"),
)
fun AVUProject.requireDispatcher(): CoroutineDispatcher {
    return coreRender.requireDispatcher()
}

suspend fun AVUProject.suspendRequireScope(): CoroutineScope {
    return coreRender.suspendRequireScope()
}

fun AVUProject.launchOnRender(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // The given context and block go unchanged to coreRender, which creates and returns the Job.
    return coreRender.launchOnRender(context, block)
}

fun AVUProject.launchOnLifecycle(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Differs from launchOnRender only in calling coreRender.launchOnLifecycleScope.
    return coreRender.launchOnLifecycleScope(context, block)
}
