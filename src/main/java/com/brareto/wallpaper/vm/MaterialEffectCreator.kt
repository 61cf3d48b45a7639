/*
 * Builds a QR material effect under the view model's root group and project, sets its mask flag,
 * then suspends until its element is created. A null error from waitEleCreate means success: the
 * effect is added to viewModel.layers before createSuccess receives it. Otherwise createFailure
 * gets the error text, and the effect is never registered.
 */
package com.brareto.wallpaper.vm

import com.brareto.wallpaper.inter.IWallpaperMaterialEffect
import com.brareto.wallpaper.inter.impl.WallpaperQrMaterialEffectImpl

class MaterialEffectCreator(
    private val filePath: String,
    private val effectJsonFileZip: String,
    private val effectId: Int,
    private val effectName: String,
    private val guideId: String,
    private val viewModel: WallpaperEngineViewModel,
    private val isSupportScale: Boolean,
    private val defaultParamValue: List<LinkedHashMap<String, String>>,
    private val paramSortValue: List<LinkedHashMap<String, String>>,
    private val createSuccess : ((IWallpaperMaterialEffect) -> Unit),
    private val createFailure: ((String) -> Unit),
    private val isSupportMask: Boolean,
) {
    suspend fun run() {
        // isSupportMask is set in apply right after construction, so it is already in place when
        // waitEleCreate runs.
        WallpaperQrMaterialEffectImpl(
            filePath,
            effectJsonFileZip,
            effectId,
            effectName,
            guideId,
            viewModel.getRootGroupEle(),
            viewModel.avuProject,
            supportScale = isSupportScale,
            defaultParamValue = defaultParamValue,
            paramSortValue = paramSortValue
        ).apply { this.isSupportMask = isSupportMask }.let {
            val createError = it.waitEleCreate()
            if (createError == null) {
                // Registering first means viewModel.layers already holds the effect when the
                // success callback runs.
                viewModel.layers.add(it)
                createSuccess.invoke(it)
            } else {
                createFailure.invoke(createError)
            }

        }
    }


}
