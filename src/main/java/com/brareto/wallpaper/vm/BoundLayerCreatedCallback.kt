/*
 * Runs once a bound layer is created: it hands the layer to result, hides loading, then refreshes
 * that layer's preview with an empty completion.
 */
package com.brareto.wallpaper.vm

import com.brareto.wallpaper.inter.impl.EffectsLayerImpl

class BoundLayerCreatedCallback(
    private val result: (EffectsLayerImpl) -> Unit,
    private val thisApply: EffectsLayerImpl,
    private val viewModel: WallpaperEngineViewModel,
): () -> Unit {
    override fun invoke() {
        result.invoke(thisApply)
        viewModel.showLoading(false)
        // 更新预览图
        viewModel.updateGroupPreviewImg(thisApply) {
        }
    }
}
