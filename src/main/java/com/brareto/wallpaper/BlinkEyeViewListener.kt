/*
 * Copies point lists from the eye-line views into the BlinkEffect whenever the overlay reports a
 * change.
 */
package com.brareto.wallpaper

import com.brareto.engine.avu.effect.blink.BlinkEffect
import com.brareto.wallpaper.widget.eyeline.EyeLinesView

class BlinkEyeViewListener(
    private val blinkEffect: BlinkEffect,
    private val view: EyeLinesView,
    private val eyeView: EyeLinesView
):EyeLinesView.OnEyeViewListener {
    override fun onPointsReCreated(resetPoints: Boolean) {
        blinkEffect.viewFixPoints = view.getReferencePoints()
        // Reference points are always refreshed. Path and control points are replaced only on a
        // reset; otherwise the effect keeps its earlier ones.
        if (resetPoints){
            blinkEffect.viewInitPoints = view.getPathPointList()
            blinkEffect.controllerPoints = view.getControlPointList()
        }
    }

    override fun onPointsChanged() {
        blinkEffect.viewInitPoints = eyeView.getPathPointList()
        blinkEffect.controllerPoints = eyeView.getControlPointList()
    }
}
