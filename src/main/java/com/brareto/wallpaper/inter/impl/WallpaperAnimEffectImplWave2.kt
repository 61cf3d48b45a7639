/*
 * Wraps the base wallpaper animation effect, passing true as its final constructor flag, and
 * rewrites the parameter list it delivers. Any parameter labelled "相位" gets two keyframes, so it
 * animates from 0 at time 0 to a target value at the project's maximum time. All other parameters
 * pass through unchanged and keep their order.
 */
package com.brareto.wallpaper.inter.impl

import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.createKeyFrame
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.engine.AVUProject

@Deprecated("")
class WallpaperAnimEffectImplWave2(
    effectId: Int,
    effectName: String?,
    guideId: String?,
    avuProject: AVUProject,
    parentElement: AVUGroupElement,
    initializeIndex: Int?,
    defaultParamValue: List<LinkedHashMap<String, String>>?,
    paramSortValue: List<LinkedHashMap<String, String>>?,
    previewImg: String?
) : WallpaperAnimEffectImpl(
    effectId,
    effectName,
    guideId,
    avuProject,
    parentElement,
    initializeIndex,
    defaultParamValue,
    paramSortValue,
    previewImg,
    true
) {

    /**
     * Always starts as null in this subclass.
     */
    override var extentMask: String? = null

    override fun getEffectParams(block: (List<AVUEffectParam>) -> Unit) {
        super.getEffectParams {
            val newParams = arrayListOf<AVUEffectParam>()
            it.forEach { param ->
                if (param.labelName == "相位") {
                    // 相位参数在整个时长内从0过渡到目标值，目标值无效或为0时使用160
                    var clipValue = "160"
                    var clipZero = false
                    // Example: "45" gives a target of "45", while "0", "" or "abc" all leave the
                    // target at "160".
                    if (param.value.isNotEmpty() && param.value.toFloatOrNull() != null) {
                        clipZero = param.value.toFloat() == 0f
                        if (!clipZero) {
                            clipValue = param.value
                        }
                    }
                    // The start and end keyframes are both set on the same param object, which is
                    // then added to the list.
                    param.createKeyFrame("0", 0)
                    param.createKeyFrame(clipValue, avuProject.timeController.maxTimeMs)
                    newParams.add(param)
                } else {
                    newParams.add(param)
                }
            }
            // Runs inside the base class's callback, so block is invoked only when the base
            // delivers its parameters.
            block(newParams)
        }
    }

}
