/*
 * Relays the blink settings dialog to the eye-line overlay and the BlinkEffect. Cancel removes the
 * effect from the menu, post dismisses the menu's animation-effect dialog, and parameter or size
 * changes reshape the overlay.
 */
package com.brareto.wallpaper

import android.graphics.PointF
import com.brareto.engine.avu.effect.blink.BlinkEffect
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.ui.dialog.blink.CommonEffectDialog
import com.brareto.wallpaper.widget.eyeline.EyeLinesView

class BlinkConfigListener(
    private val menu: WallpaperMainMenu,
    private   val effectImpl: IWallpaperEffect,
    private val eyeView: EyeLinesView,
    private val blinkEffect: BlinkEffect,
):CommonEffectDialog.OnConfigListener {
    override fun onCancel() {
        menu.removeEffect(effectImpl)
    }

    override fun onPost() {
        menu.animEffectDialog?.dismiss()
    }

    override fun onParamChanged(name: String, value: String) {
        if (name == "eyesNumber"){
            // Values arrive as strings that may hold decimals, so "3.0" goes through toFloat and
            // then toInt to give 3. Any name other than these two is ignored.
            eyeView.setEyeCount(value.toFloat().toInt())
        }else if(name == "lowerEyelidSport"){
            eyeView.changeMode(value.toFloat().toInt())
        }
    }

    override fun onPointSizeChanged(size: Float) {
        eyeView.setPointDrawSize(size)
    }

    override fun onEyeSizeChanged(size: Float) {
        eyeView.setEyeSize(size)
        // After the resize the effect's path and control points are read again, so it uses the
        // overlay's new geometry.
        blinkEffect.viewInitPoints = eyeView.getPathPointList()
        blinkEffect.controllerPoints = eyeView.getControlPointList()
    }

    override fun onEyeFind(points: ArrayList<PointF>){
        eyeView.setFindEyesPoints(points)
    }
}
