/*
 * Connects a dynamic-parameter effect to the native core renderer. Before each draw, once the
 * element exists natively and the effect is visible, the first call builds the parameter list from
 * the shader description if it has none yet and adds a color filter. The returned id is stored,
 * and any paint mask is applied. Later calls push the current parameter values to that filter
 * instead. Detaching removes the filter on the core render's looper thread, and visibility changes
 * toggle it through requireSDKCore.
 */
package com.brareto.engine.avu.effect.dynamic

import android.os.Looper
import com.brareto.engine.avu.bean.PaintStyleParam
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.AVUEffectRender
import com.brareto.engine.avu.effect.EFFECT_CREATE_FAIL_ID
import com.brareto.engine.avu.effect.EFFECT_INIT_ID
import com.brareto.engine.avu.effect.buildGLSDKShaderFilterParamArray
import com.brareto.engine.avu.effect.getAvuCoreRender
import com.brareto.engine.avu.element.AVUElementRender
import com.brareto.engine.avu.element.getAvuCoreRender
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.utils.ClientUtil
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.LogUtils
import com.valtara.time3d.render.GLSDKInterface
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

open class DynamicParameterEffectRender(internal val dpEffect: DynamicParameterEffect) :
    AVUEffectRender(dpEffect) {
    override fun onDetachElementRender(elementRender: AVUElementRender<*>) {
        super.onDetachElementRender(elementRender)
        // Nothing is removed when no core render is reachable or the native effect was never
        // created.
        val coreRender = elementRender.getAvuCoreRender() ?: return
        if (isAVUCoreEffectCreated) {
            // On the core render's looper thread the filter is removed at once; from any other
            // thread the removal is handed to requireSDKCore's callback. Both paths reset the id
            // to EFFECT_INIT_ID afterwards.
            if (Looper.myLooper() == coreRender.looper) {
                val result = coreRender.avuSDKCore.removeColorFilter(
                    elementRender.element.jniUid,
                    effectJniId
                )
                effectJniId = EFFECT_INIT_ID
                LogUtils.w("effect is removed result = $result")
            } else {
                coreRender.requireSDKCore { core ->
                    val result = core.removeColorFilter(elementRender.element.jniUid, effectJniId)
                    effectJniId =
                        EFFECT_INIT_ID
                    LogUtils.w("effect is removed result = $result")
                }
            }
        }
    }

    override fun onDrawBefore(arg: AVUCoreRender) {
        super.onDrawBefore(arg)
        val element = elementRender?.element ?: return
        // An element not yet created natively, or an invisible effect, skips both creation and
        // update.
        if (!element.isAVUCoreEleCreated()) {
            return
        }
        if (!dpEffect.visible) {
            return
        }
        if (!isAVUCoreEffectCreated) {
            // A creation job that is still running blocks a second start. runBlocking does not
            // return until the launched child finishes, so creation completes on the calling
            // thread during this draw.
            if (effectCreateJob?.isActive == true) return
            runBlocking {
                effectCreateJob = launch {
                    // Params are fetched from the shader description only when the list is null.
                    // An effect that already has a list keeps it, including the empty list that
                    // copyTo gives when the source had none.
                    if (dpEffect.params == null) {
                        val shaderEffect =
                            GLSDKInterface.getShaderEffect(dpEffect.effectType)
                        if (shaderEffect == null) {
                            effectJniId = EFFECT_CREATE_FAIL_ID
                            LogUtils.w("Effect ${dpEffect.effectType} create Fail, glParams is null")
                            return@launch
                        }
                        // The label is replaced only while it is empty or "default", with the
                        // Chinese or English shader name chosen by ClientUtil.isChinese(); any
                        // other label is left as is.
                        if (dpEffect.effectLabel.isEmpty() || "default" == dpEffect.effectLabel) {
                            // 只会在新建特效的时候刷新一次特效名
                            dpEffect.effectLabel =
                                if (ClientUtil.isChinese()) shaderEffect.effectname else shaderEffect.effectname_en
                        }
                        val avuParams = ArrayList<AVUEffectParam>()
                        shaderEffect.shaderParamList?.forEach { glParams ->
                            avuParams.add(AVUEffectParam.createByGLParam(glParams))
                        }
                        dpEffect.params = avuParams
                    }
                    val result =
                        arg.avuSDKCore.addColorFilter(
                            element.jniUid,
                            dpEffect.effectType,
                            dpEffect.buildGLSDKShaderFilterParamArray()
                        )
                    // Only a positive result is stored as the native id. If a file exists at
                    // paintMaskPath, it is then passed as the brush background image for this
                    // filter.
                    if (result > 0) {
                        effectJniId = result
                        LogUtils.w("effect is created jniId = $result")
                        if (FileUtils.isFileExists(dpEffect.paintMaskPath)) {
                            val paintStyleParam = PaintStyleParam()
                            paintStyleParam.bgImg = dpEffect.paintMaskPath.toString()
                            GLSDKInterface.setPaintBrush(
                                element.jniUid,
                                effectJniId.toInt(),
                                1,
                                paintStyleParam.toString()
                            )
                        }
                    }
                }
            }
        } else if (!isAVUCoreEffectCreateFail) {
            //更新
            arg.avuSDKCore.updateColorFilterArgs(
                element.jniUid,
                effectJniId,
                dpEffect.buildGLSDKShaderFilterParamArray()
            )
        }
    }

    /**
     * Does nothing until the native effect exists; after that, the enabled state is switched
     * through requireSDKCore.
     */
    override fun onEffectVisibleChanged(isVisible: Boolean) {
        val coreRender = this.getAvuCoreRender() ?: return
        elementRender?.element?.let { ele ->
            if (!isAVUCoreEffectCreated) {
                return
            }
            val jniId = ele.jniUid
            // Both ids are read into locals now, so the queued callback toggles the filter with
            // the ids current at this call.
            val effectId = effectJniId
            coreRender.requireSDKCore { it.isEnableFilter(jniId, effectId, isVisible) }
        }
    }
}
