/*
 * Swaps one effects layer for another once the new layer's content element exists. The new layer
 * takes the old layer's parent, shape mask, position in the parent, offset, scale and Z rotation.
 * The swap is recorded as one combined add-and-remove step before the old layer is removed.
 */
package com.brareto.wallpaper.vm

import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.vm.step.type.LayerStep
import com.brareto.wallpaper.vm.step.type.MultiStep
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

/**
 * 用 “thisApply” 替换图层 “oldLayer”
 */
internal class LayerReplacer(
    private val thisApply : EffectsLayerImpl,
    private val oldLayer : EffectsLayerImpl,
    private val model: WallpaperEngineViewModel,
    private val result : (EffectsLayerImpl) -> Unit
) {
    suspend fun replace(){
        //拿替换后的元素挂载
        //等待element创建
        while (thisApply.getContentAvuElement() == null) {
            delay(100)
            yield()
        }
        thisApply.parentLayer =
            oldLayer.parentLayer
        val isBoundChildLayer = oldLayer.isBoundChildLayer
        // The old layer's bound flag is cleared while the new layer is attached and is restored
        // before the steps are recorded.
        oldLayer.isBoundChildLayer = false
        oldLayer.maskElement?.let {
            thisApply.addShapeMask(it.avuElement.elementData.sourcePath)
        }
        val layerIndex = oldLayer.getIndexInParentLayer()
        if (thisApply.parentLayer is EffectsLayerImpl) {
            (thisApply.parentLayer as EffectsLayerImpl).addSubLayer(
                thisApply,
                layerIndex
            )
        } else {
            // An index past the end appends; with three top-level layers, index 5 puts the new
            // layer at index 3.
            if (layerIndex < model.layers.size) {
                model.layers.add(
                    layerIndex,
                    thisApply
                )
            } else {
                model.layers.add(thisApply)
            }
        }
        thisApply.setOffset(
            oldLayer.offsetX,
            oldLayer.offsetY
        )
        thisApply.setScale(
            oldLayer.scaleX,
            oldLayer.scaleY
        )
        // X and Y rotation are reset to 0; only Z is copied.
        thisApply.setRotate(
            0F,
            0F,
            oldLayer.rotateZ
        )
        oldLayer.isBoundChildLayer = isBoundChildLayer

        val addStep = LayerStep(
            thisApply,
            LayerStep.Type.Add
        )
        val removeStep = LayerStep(
            oldLayer,
            LayerStep.Type.Remove
        )
        ViewModelManager.stepViewModel?.remark(
            MultiStep(addStep, removeStep)
        )
        //移除原图层
        model.removeLayer(oldLayer)
        result(thisApply)
        model.showLoading(false)
    }
}
