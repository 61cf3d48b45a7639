/*
 * Drives a key frame dialog for the deformity (畸变) effect: selecting the "畸变" axis creates or
 * reuses a distortion effect on the layer and shows its editing view, while selecting any other
 * axis hides that view. Once the effect is ready, it shows the deformity view, sets the distortion
 * step and routes the effect's key frame callbacks to whichever timeline axis is selected. The
 * reset button and the touch overlay are wired in bindView, and addTimeLine registers the axis.
 */
package com.brareto.wallpaper.ui.dialog.keyframe

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.super_distortion.def.DistortionEffect
import com.brareto.engine.avu.effect.waitEffectCreated
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.widget.FullscreenTouchView
import com.brareto.wallpaper.widget.WallpaperBoundView
import com.brareto.wallpaper.widget.deformity.DeformityView
import com.brareto.wallpaper.widget.timeline.KeyFrameAxis
import kotlinx.coroutines.launch

/**
 * 形变添加关键帧
 */
class DeformityKeyFrameDialog2(
    private val layer: EffectsLayerImpl,
    val engineViewModel: WallpaperEngineViewModel,
    private val btnResetKeyFrame: TextView,
    private val boundView: WallpaperBoundView,
    private val fullscreenTouchView: FullscreenTouchView
) : BaseKeyFrameDialog(layer, engineViewModel, boundView) {

    private var deformityAxis: KeyFrameAxis? = null
    private var deformityView: DeformityView? = null

    /**
     * Makes the fullscreen touch view visible; the reset button does nothing until onSelectAxis
     * has stored a deformity view.
     */
    override fun bindView() {
        super.bindView()
        fullscreenTouchView.visibility = View.VISIBLE
        btnResetKeyFrame.onClick {
            deformityView?.reset()
        }
    }

    override fun onSelectAxis(name: String) {
        when (name) {
            "畸变" -> {
                boundView.showPoint = false
                btnResetKeyFrame.visibility = View.VISIBLE
                listener?.showLoading(true)
                // The callback gets the effect and whether it was just created; loading stays
                // shown until the effect is ready.
                engineViewModel.createDistortionEffect(EffectType.DEFORMITY, layer) { effect: DistortionEffect, isNewCreate: Boolean ->
                    lifecycleScope.launch {
                        // Suspends until the engine has built the effect, so nothing below touches
                        // a half-created effect.
                        effect.waitEffectCreated()
                        effect.newCreate = isNewCreate
                        listener?.showLoading(false)
                        deformityView =
                            listener?.showDistortionView(true, effect)
                        // A new effect gives step 0 and resets the view to its initial shape,
                        // while an existing effect gives step 1 and keeps its current deformation.
                        viewModel.distortionStep.value = if (isNewCreate) 0 else 1
                        if (isNewCreate) {
                            deformityView?.reset()
                        }
                        // a key frame created by the effect is added to the selected axis at that time
                        effect.setKeyFrameListener { time ->
                            binding.timelineContainer.curSelectedAxis?.addKeyFrame(
                                time,
                                true
                            )
                        }
                    }
                }
            }

            else -> {
                // Restores the bound points and hides the reset button and the distortion view,
                // undoing what the "畸变" branch turned on.
                boundView.showPoint = true
                btnResetKeyFrame.visibility = View.GONE
                listener?.showDistortionView(false, null)
            }
        }
    }

    override fun addTimeLine() {
        deformityAxis = getAxis("畸变", layer.groupElement.elementData)
        // The axis is kept in deformityAxis as well as added to the timeline container.
        binding.timelineContainer.addAxis(deformityAxis!!)
    }

}
