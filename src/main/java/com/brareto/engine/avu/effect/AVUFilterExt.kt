/*
 * Suspend helpers that send named filter functions to the native core for an effect and wrap the
 * string result. doGetPosInfoAction, doGetPosInfoForIndexAction and doGetSpectrumMagnitude build
 * action params and pass them to callFilterFuncSuspend. That function waits for the effect's
 * native id before calling.
 */
package com.brareto.engine.avu.effect

import android.graphics.PointF

import com.brareto.engine.avu.effect.audio_waveform.AudioEffect
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.engine.AVUCoreRender
import com.valtara.time3d.render.GLSDKInterface

suspend fun DynamicParameterEffect.callFilterFuncSuspend(
    params: ICallFilterFuncParams,
    isSync: Boolean = true
): String? {
    val element = effectRender.getAvuEle() ?: return null
    val render = effectRender.avuCoreRender ?: return null

    // Every call needs the native effect id first; the function has already returned null if the
    // element or the core render is missing.
    val effectJniID = waitEffectCreated()
    val elementJniId = element.jniUid
    return if (isSync) {
        val resultStr = render.avuSDKCore.callFuncFilter(elementJniId, effectJniID, params.funcActionName, params.args)
        // outside compose mode the result has to be drawn right away
        if (avuCoreRender?.isComposeMode == false) {
            render.requestRender()
        }
        resultStr
    } else {
        render.requireSDKCoreSuspend { glsdk: GLSDKInterface ->
            glsdk.callFuncFilter(elementJniId, effectJniID, params.funcActionName, params.args)
        }
    }
}

suspend fun DynamicParameterEffect.doGetPosInfoAction(
    pointF: PointF
): FilterGetPosInfoResult {
    val glSurface = avuCoreRender?.glSurface ?: return FilterGetPosInfoResult(null)
    glSurface.apply {
        // The view point is mapped into surface space for the call, and the result keeps
        // transformToViewPoint to map points back; the return inside apply leaves the whole
        // function.
        val renderPoint = transformToSurfacePoint(pointF)
        val params = FilterGetPosInfoAction(renderPoint)
        val r = this@doGetPosInfoAction.callFilterFuncSuspend(params)
        return FilterGetPosInfoResult(r, this::transformToViewPoint)
    }
}

suspend fun DynamicParameterEffect.doGetPosInfoForIndexAction(
    index: Int
): FilterGetPosInfoResult {
    val glSurface = avuCoreRender?.glSurface ?: return FilterGetPosInfoResult(null)
    glSurface.apply {
        val params = FilterGetPosInfoForIndexAction(index)
        val r = this@doGetPosInfoForIndexAction.callFilterFuncSuspend(params)
        return FilterGetPosInfoResult(r, this::transformToViewPoint)
    }
}

suspend fun AudioEffect.doGetSpectrumMagnitude(
    index: Int
): FilterActionResult_GetSpectrumMagnitude {
    // The index is passed to the filter as a string, and the call runs in the default sync mode.
    val params = FilterAction_GetSpectrumMagnitude(index.toString())
    val r = this.callFilterFuncSuspend(params)
    return FilterActionResult_GetSpectrumMagnitude(r)
}
