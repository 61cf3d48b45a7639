/*
 * Extension helpers that let an element, its data and its render reach one another and the owning
 * project, core render and config, mostly as nullable lookups. The suspend helpers first yield
 * until the element has a render, then until that render has a create job, and then join that job.
 * Their launching variants run this wait in a coroutine on the current project's lifecycle. The
 * keyframe factories build a keyframe from the data's current value at a given time and register
 * it on that same data. The offset, scale, rotation and points update helpers mutate the current
 * object and then assign it back to its property.
 */
@file:JvmName("AVUElementExtKt")

package com.brareto.engine.avu.element

import com.brareto.engine.avu.bean.PenPointList
import com.brareto.engine.avu.effect.AVUEffect
import com.brareto.engine.avu.element.pen.AVUPenElement
import com.brareto.engine.avu.element.pen.PenEleData
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.engine.AVUProjectConfig
import com.brareto.engine.avu.engine.ParamType
import com.brareto.engine.avu.engine.launchOnLifecycle
import com.brareto.engine.avu.keyframe.AVUInterpolator
import com.brareto.engine.avu.keyframe.AVUKeyFrame
import com.brareto.engine.avu.keyframe.AVULinearInterpolator
import com.brareto.engine.avu.keyframe.AVUProcessorData
import com.brareto.engine.avu.keyframe.FloatKeyFrame
import com.brareto.engine.base.render.IDrawable
import com.valtara.time3d.render.GLSDKInterface
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlin.coroutines.coroutineContext

fun AVUElement<*, *>.getAvuEleData(): AVUElementData {
    return elementData
}

fun AVUElement<*, *>.getAvuEffs() = getAvuEleData().getAvuEffs()

/**
 * Null while the element is not attached to a core render; the config getter below passes that
 * null through.
 */
fun AVUElement<*, *>.getAvuProject() = coreRender?.avuProject

fun AVUElement<*, *>.getAvuProjectConfig() = getAvuProject()?.config

/**
 * 不安全的方法,后续不推荐使用
 */
@Deprecated("不安全的方法", ReplaceWith("coreRender"))
fun AVUElement<*, *>.requireCoreRender(): AVUCoreRender {
    return coreRender ?: throw NullPointerException("AVUElement is not attach to AVUCoreRender")
}

fun AVUElement<*, *>.doOnJniIdCreated(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    onCall: (jniUid: Int) -> Unit,
) {
    // Uses AVUProject.curProject, not the element's own project. When there is no current project,
    // nothing is launched and onCall never runs. Otherwise the wait and the callback run in that
    // project's lifecycle coroutine on the dispatcher, which defaults to Main.
    AVUProject.curProject?.launchOnLifecycle(dispatcher) {
        waitElementCreated()
        onCall(jniUid)
    }
}

suspend fun AVUElement<*, *>.waitElementCreated() {
    // If the core element already exists, this returns without suspending. Otherwise it yields
    // until a render is attached and then defers to the render's wait, which joins its create job.
    if (isAVUCoreEleCreated()) return
    while (elementRender == null) yield()
    elementRender?.waitElementCreated()
}

/**
 * If elementRender is null at call time, nothing is registered and the action never runs.
 * Otherwise the action is placed in the before-draw hook, and the after-draw and frame hooks are
 * left empty.
 */
fun AVUElement<*, *>.doOnRenderBefore(action: (AVUElementRender<*>) -> Unit) {
    elementRender
        ?.addSubRender(object : IDrawable<AVUElementRender<*>> {

            override fun onDrawBefore(arg: AVUElementRender<*>) {
                action(arg)
            }

            override fun onDrawAfter(arg: AVUElementRender<*>) {}

            override fun onDrawFrame(arg: AVUElementRender<*>) {}

        })
}

suspend fun AVUElement<*, *>.waitJniIdCreated(dispatcher: CoroutineDispatcher? = null): Int {
    // Switches to the given dispatcher, or stays in the caller's own context when none is given.
    // It follows the same wait sequence as waitElementCreated and returns the jniUid read after
    // that wait.
    return withContext(dispatcher ?: coroutineContext) {
        if (isAVUCoreEleCreated()) return@withContext jniUid
        while (elementRender == null) yield()
        elementRender?.waitElementCreated()
        return@withContext jniUid
    }
}

/**
 * AVUElementData扩展
 */
fun AVUElementData.getAvuEffs() = effects.filterNotNull().toList()

fun AVUElementData.getAvuEle() = elementParent

fun AVUElementData.createOffsetKeyFrame(
    curTimeMs: Long,
    interpolator: AVUInterpolator = AVULinearInterpolator,
): OffsetKeyFrame {
    // The keyframe is built from eleOffset.copy() at curTimeMs, with linear interpolation by
    // default. It is registered through addOffsetKeyFrame before being returned, so callers only
    // adjust the result.
    return OffsetKeyFrame(eleOffset.copy(), curTimeMs, AVUProcessorData(ParamType.EleXYZType, interpolator)).apply {
        addOffsetKeyFrame(this)
    }
}

fun AVUElementData.createScaleKeyFrame(
    curTimeMs: Long,
    interpolator: AVUInterpolator = AVULinearInterpolator,
): ScaleKeyFrame {
    return ScaleKeyFrame(eleScale.copy(), curTimeMs, AVUProcessorData(ParamType.EleXYZType, interpolator)).apply {
        addScaleKeyFrame(this)
    }
}

fun AVUElementData.createRotationKeyFrame(
    curTimeMs: Long,
    interpolator: AVUInterpolator = AVULinearInterpolator,
): RotationKeyFrame {
    // The angle keyframe carries only the angles and zeroes the centre, while the centre keyframe
    // below does the reverse. For example, angles (30, 0, 90) about centre (5, 5, 0) give (30, 0,
    // 90, 0, 0, 0) here and (0, 0, 0, 5, 5, 0) there, each registered through its own add method.
    return RotationKeyFrame(eleRotation.let {
        AVUElementRotation(it.angleX, it.angleY, it.angleZ, 0f, 0f, 0f)
    }, curTimeMs, AVUProcessorData(ParamType.EleXYZType, interpolator)).apply {
        addRotationKeyFrame(this)
    }
}

fun AVUElementData.createRotationCenterKeyFrame(
    curTimeMs: Long,
    interpolator: AVUInterpolator = AVULinearInterpolator,
): RotationKeyFrame {
    return RotationKeyFrame(eleRotation.let {
        AVUElementRotation(0f, 0f, 0f, it.centerX, it.centerY, it.centerZ)
    }, curTimeMs, AVUProcessorData(ParamType.EleXYZType, interpolator)).apply {
        addRotationCenterKeyFrame(this)
    }
}

fun AVUElementData.createAlphaKeyFrame(
    curTimeMs: Long,
    interpolator: AVUInterpolator = AVULinearInterpolator,
): FloatKeyFrame {
    return FloatKeyFrame(alpha, curTimeMs, AVUProcessorData(ParamType.ELeAlphaType, interpolator)).apply {
        addAlphaKeyFrame(this)
    }
}

/**
 * Unlike the factories above, this one has no default interpolator, and it tags the keyframe with
 * ParamType.WheelLineType.
 */
fun AVUElementData.createColorDegreeKeyFrame(
    curTimeMs: Long,
    interpolator: AVUInterpolator,
): FloatKeyFrame {
    return FloatKeyFrame(gradientDegree, curTimeMs, AVUProcessorData(ParamType.WheelLineType, interpolator)).apply {
        addGradientColorDegreeKeyFrame(this)
    }
}

fun AVUPenElement.createPointsKeyFrame(
    curTimeMs: Long,
    interpolator: AVUInterpolator,
): AVUKeyFrame {
    // The points are stored as their toString() text, tagged ParamType.Unknown.
    return AVUKeyFrame(
        elementData.penPoints.toString(),
        curTimeMs,
        AVUProcessorData(ParamType.Unknown),
    ).apply {
        addKeyFramePoint(this)
    }
}

fun AVUElementData.getShapeBean(): EleShapeBean {
    // The bean receives the data's current offset, scale and rotation objects plus a back
    // reference to this data in targetData.
    return EleShapeBean(eleOffset, eleScale, eleRotation).apply {
        targetData = this@getShapeBean
    }
}

fun AVUElementData.updateOffsetData(action: AVUElementOffset.() -> Unit) {
    // The action edits the existing object in place; the also step then writes that same object
    // back to eleOffset. The scale, rotation and points helpers follow the same pattern.
    eleOffset
        .apply { action(this) }
        .also { eleOffset = it }
}

fun AVUElementData.updateScaleData(action: AVUElementScale.() -> Unit) {
    eleScale
        .apply { action(this) }
        .also { eleScale = it }
}

fun AVUElementData.updateRotationData(action: AVUElementRotation.() -> Unit) {
    eleRotation
        .apply { action(this) }
        .also { eleRotation = it }
}

fun AVUElementData.updateColorDegreeData(action: (Float) -> Unit) {
    gradientDegree
        .apply { action(this) }
        .also { gradientDegree = gradientDegree }
}

fun PenEleData.updatePointData(action: (PenPointList) -> Unit) {
    penPoints
        .apply { action(this) }
        .also { penPoints = it }
}

/**
 * AVUElementRender扩展
 */


/**
 * 不安全的方法,后续不推荐使用
 * [getAvuCoreRender]
 */
@Deprecated("不安全的方法", ReplaceWith("avuCoreRender"))
fun AVUElementRender<*>.requireCoreRender(): AVUCoreRender? {
    return AVUProject.get().coreRender
}

/**
 * These lookups go through element.coreRender, so they return null until the element is attached.
 */
fun AVUElementRender<*>.getAvuEle() = element

@Suppress("UNCHECKED_CAST")
fun <T : AVUElementData> AVUElementRender<T>.getAvuEleData(): T? =
    element.elementData as? T

fun AVUElementRender<*>.getAvuCoreRender() = element.coreRender

fun AVUElementRender<*>.getAvuProject() = getAvuCoreRender()?.avuProject

fun AVUElementRender<*>.getAvuProjectConfig() = getAvuCoreRender()?.avuProject?.config

/**
 * Suspends until the element's create job has finished and returns its jni id.
 */
suspend fun AVUElementRender<*>.waitElementCreated(): Int {
    // If the core element exists, this returns at once. Otherwise it yields until elementCreateJob
    // is assigned and then joins it. join also returns when the job was cancelled, so the jniUid
    // read afterwards is whatever the element holds at that point.
    if (element.isAVUCoreEleCreated()) return element
        .jniUid
    while (elementCreateJob == null) yield()
    elementCreateJob?.join()
    return element.jniUid
}

fun <D : AVUElementData> AVUElementRender<D>.doOnElementCreated(
    action: (item: AVUElement<D, out AVUElementRender<D>>) -> Unit,
) {
    // After the action, a render is requested on the element's core render so the change gets
    // drawn.
    AVUProject.curProject?.launchOnLifecycle() {
        waitElementCreated()
        action(element)
        getAvuCoreRender()?.requestRender()
    }
}

fun AVUElementRender<*>.doSDKActionOnElementCreated(
    action: suspend (render: AVUCoreRender, sdkCore: GLSDKInterface) -> Unit,
) {
    // Takes the current project's core render rather than the element's own, and does nothing when
    // either is missing. The action runs only after creation, through requireSDKCoreSuspend.
    AVUProject.curProject?.coreRender?.let { coreRender ->
        coreRender.launchOnLifecycleScope {
            waitElementCreated()
            coreRender.requireSDKCoreSuspend(action)
        }
    }
}

/**
 * Property forms of the getters above, as most callers write them.
 */
val AVUElement<*, *>.avuProject: AVUProject? @JvmName("avuProjectOf") get() = getAvuProject()

val AVUElementRender<*>.avuCoreRender: AVUCoreRender? @JvmName("avuCoreRenderOf") get() = getAvuCoreRender()

/**
 * This shares the JVM name avuProjectOf with the element property above. Because the receiver
 * types differ, the two static methods overload each other instead of clashing.
 */
val AVUElementRender<*>.avuProject: AVUProject? @JvmName("avuProjectOf") get() = getAvuProject()
