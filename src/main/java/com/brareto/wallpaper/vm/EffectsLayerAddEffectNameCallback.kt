/*
 * A resource-ready callback that turns a resolved resource path into an effect on the layer. Every
 * effect attribute is captured at construction, so the only input at call time is resPath. That
 * path goes to createAnimEffect along with the stored fields and the createSuccess and
 * createFailure callbacks.
 */
package com.brareto.wallpaper.vm

import com.brareto.wallpaper.inter.IEffectsLayer
import com.brareto.wallpaper.inter.IWallpaperEffect

class EffectsLayerAddEffectNameCallback(
    private val layer: IEffectsLayer,
    private val effectId: Int,
    private val effectName: String,
    private val guideId: String,
    private val isNew: Boolean,
    private val isSupportMask: Boolean,
    private val previewImg: String,
    private val defaultParamValue: List<LinkedHashMap<String, String>>,
    private val paramSortValue: List<LinkedHashMap<String, String>>,
    private val createSuccess: (effect: IWallpaperEffect) -> Unit,
    private val createFailure: (code: Int) -> Unit,
) : (String) -> Unit {
    override fun invoke(resPath: String) {
        layer.createAnimEffect(
            effectId,
            effectName,
            guideId,
            isNew,
            isSupportMask,
            resPath,
            previewImg,
            defaultParamValue,
            paramSortValue,
            createSuccess,
            createFailure
        )
    }
}
