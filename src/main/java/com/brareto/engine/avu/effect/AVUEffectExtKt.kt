/*
 * Extension helpers that turn an effect's parameters into GL shader parameters, wait for an
 * effect's native side to be created, and walk from an effect or its render up to the element,
 * core render, project and config. buildGLSDKShaderFilterParamArray keys glParamCache by
 * AVUEffectParam, so each call reuses the same GLSDKShaderFilterParam objects and only rewrites
 * their paramval. Keyframed values are evaluated at the project's current time. The coroutine
 * helpers poll until effectRender.effectCreateJob is set and then join it before reading params or
 * effectJniId.
 */
package com.brareto.engine.avu.effect

import android.graphics.Color
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.AVUElementRender
import com.brareto.engine.avu.element.getAvuCoreRender
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.engine.AVUProjectConfig
import com.brareto.engine.avu.engine.ParamType
import com.brareto.engine.avu.keyframe.AVUInterpolator
import com.brareto.engine.avu.keyframe.AVUKeyFrame
import com.brareto.engine.avu.keyframe.AVUKeyFrameComputer
import com.brareto.engine.avu.keyframe.AVULinearInterpolator
import com.brareto.engine.avu.keyframe.AVUProcessorData
import com.brareto.engine.avu.keyframe.findBeforeAndAfterByTime
import com.valtara.time3d.render.GLSDKShaderFilterParam
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

//--------------------------------key frame 相关--------------------------------
/**
 * 将AVUEffectParam 转换为 GLSDKShaderFilterParam
 */
fun AVUEffectParam.toGLSDKShaderFilterParam(): GLSDKShaderFilterParam {
    // Copies name and the static value only; keyframes are not applied here, and
    // buildGLSDKShaderFilterParamArray overwrites paramval on every call.
    return GLSDKShaderFilterParam(name, value)
}

/**
 * 根据关键帧计算参数在当前时间的值
 * @param curTimeMs 当前时间
 * @param maxTimeMs 最大时间
 *
 * @return 处理关键帧后的参数值
 */
fun AVUEffectParam.getRealValueByKeyFrame(curTimeMs: Long, maxTimeMs: Long): String {
    // With no keyframes the static value is returned as is; otherwise the keyframes around
    // curTimeMs and the static value go to AVUKeyFrameComputer.
    if (keyFrames.isEmpty()) return value
    //取出当前的before帧 和 after 帧
    val beforeAfterKeyFrame = keyFrames.findBeforeAndAfterByTime(curTimeMs)
    //计算关键帧
    return AVUKeyFrameComputer.compute(
        beforeAfterKeyFrame.first,
        beforeAfterKeyFrame.second,
        value,
        maxTimeMs, curTimeMs
    )
}

/**
 * 根据类型返回默认值String
 */
fun AVUEffectParam.getDefaultStrValueByType(defaultStr: String = defaultValStr, f: Float = defaultVal): String {
    // Color types return the parsed ARGB int as signed decimal text: "0xFFFF0000" becomes
    // "#FFFF0000", which parses to -65536, giving "-65536". Other types use defaultStr, or f as
    // text when it is empty, so 0.5f gives "0.5".
    return when (type) {
        ParamType.ColorType, ParamType.HSVColorWheelType -> {
            try {
                Color.parseColor(defaultStr.replace("0x", "#")).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                // An unparsable color falls back to opaque white, which is returned as "-1".
                Color.parseColor("#FFFFFFFF").toString()
            }
        }
        else -> defaultStr.ifEmpty { f.toString() }
    }
}

/**
 * 创建当前属性的关键帧
 * @param value 属性的值
 * @param curTimeMs 当前时间
 * @param interpolator 插值器
 */
fun AVUEffectParam.createKeyFrame(
    value: String,
    curTimeMs: Long,
    interpolator: AVUInterpolator = AVULinearInterpolator
): AVUKeyFrame {
    // The keyframe carries the param's own type together with the interpolator, which defaults to
    // linear.
    val keyFrame =
        AVUKeyFrame(
            value,
            curTimeMs,
            AVUProcessorData(type, interpolator)
        )
    // Registered on this param before being returned to the caller.
    addKeyFrame(keyFrame)
    return keyFrame
}

/**
 * 取出GLSDKShaderFilterParam[]
 * + GL_PARAM_AC_TIME
 * + GL_PARAM_AC_START_TIME
 * + GL_PARAM_AC_END_TIME
 * + GL_PARAM_AC_FPS
 * + GL_PARAM_AC_EXPORT_RATIO
 */
private val GL_PARAM_AC_TIME = AVUEffectParam("GL_PARAM_AC_TIME")
/**
 * These five params serve only as cache keys into glParamCache. Each is created once at file
 * level, so every call looks up the same keys.
 */
private val GL_PARAM_AC_START_TIME = AVUEffectParam("GL_PARAM_AC_START_TIME")
private val GL_PARAM_AC_END_TIME = AVUEffectParam("GL_PARAM_AC_END_TIME")
private val GL_PARAM_AC_FPS = AVUEffectParam("GL_PARAM_AC_FPS")
private val GL_PARAM_AC_EXPORT_RATIO = AVUEffectParam("GL_PARAM_AC_EXPORT_RATIO")

/**
 * Output order is fixed: acTime, acStartTime, acEndTime, acFps and acExportRatio, then the params
 * flagged isGLParam, in params order.
 */
fun AVUEffect<*>.buildGLSDKShaderFilterParamArray(): Array<GLSDKShaderFilterParam> {
    val paramList: ArrayList<GLSDKShaderFilterParam> = arrayListOf()

    //初始化AC参数
    var acTime = glParamCache[GL_PARAM_AC_TIME]
    if (acTime == null) {
        acTime = GLSDKShaderFilterParam("acTime", "0")
        glParamCache[GL_PARAM_AC_TIME] = acTime
    }
    // Milliseconds are sent as seconds, so 2500 ms becomes "2.5". Without a project the value is
    // "0.0".
    acTime.paramval = ((getAvuProject()?.timeController?.curTimeMs ?: 0) / 1000f).toString()
    paramList.add(acTime)

    var acStartTime = glParamCache[GL_PARAM_AC_START_TIME]
    if (acStartTime == null) {
        acStartTime = GLSDKShaderFilterParam("acStartTime", "0")
        glParamCache[GL_PARAM_AC_START_TIME] = acStartTime
    }
    // Nothing here updates acStartTime after it is created, so it keeps the value it already holds
    // in the cache, "0" when first built.
    paramList.add(acStartTime)

    var acEndTime = glParamCache[GL_PARAM_AC_END_TIME]
    if (acEndTime == null) {
        acEndTime = GLSDKShaderFilterParam("acEndTime", "10")
        glParamCache[GL_PARAM_AC_END_TIME] = acEndTime
    }
    // acEndTime is sent in seconds, like acTime, so a maxTimeMs of 10000 is sent as
    // "10.0".
    acEndTime.paramval = ((getAvuProject()?.timeController?.maxTimeMs ?: 0) / 1000f).toString()
    paramList.add(acEndTime)

    var acFps = glParamCache[GL_PARAM_AC_FPS]
    if (acFps == null) {
        acFps = GLSDKShaderFilterParam("acFps", "30")
        glParamCache[GL_PARAM_AC_FPS] = acFps
    }
    // The fps comes from the canvas config and falls back to 30 when any link in the chain is
    // null.
    acFps.paramval = (getAvuProject()?.config?.canvasConfig?.fps ?: 30).toString()
    paramList.add(acFps)

    var acExportRatio = glParamCache[GL_PARAM_AC_EXPORT_RATIO]
    if (acExportRatio == null) {
        acExportRatio = GLSDKShaderFilterParam("acExportRatio", "1")
        glParamCache[GL_PARAM_AC_EXPORT_RATIO] = acExportRatio
    }
    // With no glSurface, the value is "1.0".
    acExportRatio.paramval = (getAvuProject()?.coreRender?.glSurface?.exportScale ?: 1.0f).toString()
    paramList.add(acExportRatio)

    //初始化 Effect的GL参数
    paramList.addAll(params?.filter { it.isGLParam }
        ?.map {
            var glParam = glParamCache[it]
            if (glParam == null) {
                glParam = it.toGLSDKShaderFilterParam()
                glParamCache[it] = glParam
            }
            // Re-evaluated on each call, so the same cached object reflects the value for the
            // current time. Without a project, both times are 0.
            glParam.paramval = it.getRealValueByKeyFrame(
                getAvuProject()?.timeController?.curTimeMs ?: 0,
                getAvuProject()?.timeController?.maxTimeMs ?: 0
            )
            return@map glParam
        }
        ?: listOf()
    )

    return paramList.toTypedArray()
}


/**
 * 准备资源分为几种情况
 * 1. 已经创建好Effect们了 (
 *      1. AVUCoreEffect有自己的params
 *      2. 图片剪切没有params
 * )
 * 2. 没有创建好Effect们(
 *      挨个等
 * )
 */
fun AVUEffect<*>.doOnParamGenerated(
    dispatcher: CoroutineDispatcher? = null,
    onCall: (ArrayList<AVUEffectParam>) -> Unit
) {
    // Runs on the lifecycle scope of AVUProject.curProject, not on the effect's own project. If
    // that project or its coreRender is null, nothing launches and onCall never runs.
    AVUProject.curProject?.coreRender?.launchOnLifecycleScope {
        // A null dispatcher keeps the launched coroutine's own context.
        withContext(dispatcher ?: coroutineContext) {
            //1. 检查Effect是否已经创建完成了Params
            if (effectRender.isAVUCoreEffectCreated || effectType == EffectType.IMG_CUT.id) {
                //如果是 AVUCoreEffect已经创建好那么走这里
                //如果是 img_cut那么走这里
                params?.apply {
                    // The callback receives its own ArrayList copy, not the params list itself.
                    onCall(ArrayList(this))
                    return@withContext
                }
            }
            //如果还没创建好那么就用EffectCreateJob等一等
            while (effectRender.effectCreateJob == null) {
                // Yields in a loop until the create job is assigned; the coroutine stays active
                // the whole time.
                yield()
            }
            //2. 等待Effect创建完成
            effectRender.effectCreateJob?.join()
            // A null params list after the join is delivered as an empty list.
            onCall(ArrayList(params ?: ArrayList()))
        }
    }
}

/**
 * 等待Effect创建完成并返回其jniId
 */
suspend fun AVUEffect<*>.waitEffectCreated(): Long {
    // Uses the same poll-then-join sequence as doOnParamGenerated, but returns the native id
    // instead.
    effectRender.apply {
        //1. 检查Effect是否已经创建完成了jniId
        if (isAVUCoreEffectCreated) {
            return effectJniId
        }
        //如果还没创建好那么就用EffectCreateJob等一等
        while (effectRender.effectCreateJob == null) {
            yield()
        }
        //2. 等待Effect创建完成
        effectRender.effectCreateJob?.join()
        return effectJniId
    }
}

//----------------------effect----------------------
fun AVUEffect<*>.getAvuCoreRender(): AVUCoreRender? {
    // The chain is effectRender, then elementRender, then the element render's core render; any
    // null link yields null.
    return this.effectRender.elementRender?.getAvuCoreRender()
}

fun AVUEffect<*>.getAvuProject(): AVUProject? {
    return getAvuCoreRender()?.avuProject
}

fun AVUEffect<*>.getAvuProjectConfig(): AVUProjectConfig? {
    return getAvuProject()?.config
}

//----------------------effect render---------------
@Deprecated("不安全的调用", ReplaceWith("AVUEffectRender.avuEle"))
fun AVUEffectRender.requireElement(): AVUElement<*, *> {
    // Throws NullPointerException when the effect has no elementData or no parent element.
    return effect.elementData?.elementParent
        ?: throw NullPointerException("AVUEffectRender is not attach Element")
}

@Deprecated("不安全的调用", ReplaceWith("AVUEffectRender.avuCoreRender"))
fun AVUEffectRender.requireCoreRender(): AVUCoreRender {
    // The element render comes from getAvuEleRender, which reads it through effect.effectRender.
    return getAvuEleRender()?.getAvuCoreRender()
        ?: throw NullPointerException("AVUEffectRender is not attach ElementRender")
}

@Deprecated("不安全的调用", ReplaceWith("AVUEffectRender.avuEleRender"))
fun AVUEffectRender.requireElementRender(): AVUElementRender<*> {
    // Throws when this render has no elementRender.
    return elementRender ?: throw NullPointerException("AVUEffectRender is not attach ElementRender")
}

fun AVUEffectRender.getAvuEleData(): AVUElementData? {
    return effect.elementData
}

fun AVUEffectRender.getAvuEle(): AVUElement<*, *>? {
    return getAvuEleData()?.elementParent
}

fun AVUEffectRender.getAvuEleRender(): AVUElementRender<*>? {
    // Reads through effect.effectRender, not through this receiver's own elementRender.
    return effect.effectRender.elementRender
}

fun AVUEffectRender.getAvuCoreRender(): AVUCoreRender? {
    return elementRender?.getAvuCoreRender()
}

fun AVUEffectRender.getAvuProject(): AVUProject? {
    // Delegates to the effect-side chain, so the result matches effect.getAvuProject().
    return effect.getAvuProject()
}

fun AVUEffectRender.getAvuProjectConfig(): AVUProjectConfig? {
    return getAvuProject()?.config
}

/**
 * Property forms of the getters above, as most callers write them.
 */
val AVUEffect<*>.avuCoreRender: AVUCoreRender? @JvmName("avuCoreRenderOf") get() = getAvuCoreRender()

val AVUEffect<*>.avuProject: AVUProject? @JvmName("avuProjectOf") get() = getAvuProject()

val AVUEffectRender.avuCoreRender: AVUCoreRender? @JvmName("avuCoreRenderOf") get() = getAvuCoreRender()

val AVUEffectRender.avuProject: AVUProject? @JvmName("avuProjectOf") get() = getAvuProject()
