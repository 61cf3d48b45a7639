/*
 * Shows the base animated effect's parameters except parrX, which is never listed and is instead
 * driven by two keyframes. Every other parameter passes through unchanged.
 */
package com.brareto.wallpaper.inter.impl

import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.createKeyFrame
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.engine.AVUProject

@Deprecated("新方式实现")
class WallpaperAnimEffectImpl412 constructor(
    effectId: Int,
    effectName: String?,
    guideId: String?,
    avuProject: AVUProject,
    parentElement: AVUGroupElement,
    initializeIndex: Int?,
    defaultParamValue: List<LinkedHashMap<String, String>>?,
    paramSortValue: List<LinkedHashMap<String, String>>?,
    previewImg: String?,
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
    override var extentMask: String? = null

    override fun getEffectParams(block: (List<AVUEffectParam>) -> Unit) {

        super.getEffectParams {
            // The filtered list is rebuilt and handed to block each time the base callback fires,
            // so the caller only ever receives the parameters meant to be shown.
            block(buildList<AVUEffectParam> {
                it.forEach { param ->
                    when (param.name) {
                        "parrX" -> {
                            //水平偏移关键帧：从0到-138，不展示该参数
                            param.createKeyFrame("0", 0)
                            // The end keyframe sits at the project's maxTimeMs, so the offset runs
                            // across the whole timeline. Because parrX reaches no add call, the
                            // user cannot edit it.
                            param.createKeyFrame("-138", avuProject.timeController.maxTimeMs)
                        }
                        else -> {
                            add(param)
                        }
                    }
                }
            })
        }
    }
}
