/*
 * Turns GL view callbacks into actions on the activity: click types, tap hit-testing and undo
 * steps for touch gestures. onTouchStart snapshots the touched element's data. onTouchEnd pairs
 * that snapshot with the same element in an ElementDataStep, passes it to stepViewModel.remark and
 * clears it, so a touch end with no matching start records nothing.
 */
package com.brareto.wallpaper

import androidx.lifecycle.lifecycleScope
import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.MirrorType
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.IPicEffectLayer
import com.brareto.wallpaper.inter.LayerType
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.glview.GlViewController
import com.brareto.wallpaper.vm.step.BaseStep
import com.brareto.wallpaper.vm.step.tools.ElementDataTool
import com.brareto.wallpaper.vm.step.type.ElementDataStep
import com.brareto.wallpaper.widget.ClickType

class GlViewAction(private val activity: WallpaperActivity) : GlViewController.OnAction {

    /**
     * Element data captured at touch start; null means no gesture is waiting to become an undo
     * step.
     */
    var elementDataWhenTouchStart: AVUElementData? = null

    override fun onStart() {
        // nothing to do
    }

    override fun onFinish() {
        // nothing to do
    }

    override fun onClick(clickType: ClickType) {
        when (clickType) {
            ClickType.DELETE -> {
                activity.removeLayer(true)
            }

            ClickType.EDIT -> {
                activity.viewModel.curLayer.value?.let {
                    if (it is EffectsLayerImpl) {
                        // Bound editing opens only for group effect layers whose groupType equals
                        // 1, but every EDIT click still dismisses the material dialog below.
                        if (it.isGroup && it.groupType == 1) {
                            activity.wallpaperMenu?.editBound(it)
                        }
                    }
                }
                activity.wallpaperMenu?.selectMaterialDialog?.dismiss()
            }

            ClickType.MIRROR -> {
                activity.viewModel.curLayer.value?.let {
                    if (it is IPicEffectLayer) {
                        it.flip(MirrorType.MIRROR_H)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Tests layers from index i downward and selects the first visible, checkable Effects layer
     * whose bound quad contains the point; each miss recurses to i - 1 inside the bound callback.
     * Example: three layers and a tap that misses them all runs check(2), check(1), check(0), then
     * check(-1), which clears the selection.
     */
    fun check(i: Int, x: Float, y: Float) {
        val layers = activity.getCurrentLayerList()
        if (i !in layers.indices) {
            activity.viewModel.setLayer(null)
            return
        }
        val layer = layers[i]
        if (layer.groupElement.elementData.isVisible &&
            layer.canCheck && layer.type == LayerType.Effects
        ) {
            layer.getElementBound(activity.lifecycleScope) {
                if (activity.viewModel.isPointInRect(
                        x, y,
                        it.leftBottomPoint, it.leftTopPoint,
                        it.rightTopPoint, it.rightBottomPoint
                    )) {
                    // Tapping the layer that is already current keeps its effects and selection as
                    // they are.
                    if (layers[i] != activity.viewModel.curLayer.value) {
                        activity.dismissLayerEffects()
                        activity.viewModel.setLayer(layers[i])
                    }
                } else {
                    check(i - 1, x, y)
                }
            }
        } else {
            check(i - 1, x, y)
        }
    }

    /**
     * Starts from the last index, so later list entries are hit-tested first; an empty list gives
     * index -1 and clears the selection.
     */
    override fun checkLayer(x: Float, y: Float) {
        val layers = activity.getCurrentLayerList()
        activity.dismissLayerEffects()
        check(layers.size - 1, x, y)
    }

    override fun maskChange() {
        activity.wallpaperMenu?.saveAnimStep()
    }

    override fun refreshParam() {
        activity.wallpaperMenu?.refreshParam()
    }

    override fun onTouchStart(layer: ILayer) {
        // Effect layers snapshot currentElement and other layers snapshot groupElement, matching
        // the element onTouchEnd wraps in the step.
        if (layer is EffectsLayerImpl) {
            elementDataWhenTouchStart = ElementDataTool.saveElementData(layer.currentElement)
        } else {
            elementDataWhenTouchStart = ElementDataTool.saveElementData(layer.groupElement)
        }
    }

    override fun onTouchEnd(layer: ILayer) {
        elementDataWhenTouchStart?.let {
            val step: BaseStep = if (layer is EffectsLayerImpl) {
                ElementDataStep(layer.currentElement, it)
            } else {
                ElementDataStep(layer.groupElement, it)
            }
            activity.stepViewModel.remark(step)
            // Clearing the snapshot stops a repeated touch end from recording the same step twice.
            elementDataWhenTouchStart = null
        }
    }
}
