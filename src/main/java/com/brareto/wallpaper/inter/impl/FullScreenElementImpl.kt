/*
 * Keeps an element scaled so it fills the whole rendering surface during preview. Surface changes
 * and element bound changes, subscribed in init, both lead to scaleSourceToFullScreen, which
 * derives one uniform scale from the element's unscaled size; onDestroy unsubscribes both.
 */
package com.brareto.wallpaper.inter.impl

import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.widget.AVUEleBound
import com.brareto.engine.base.render.GLSurface
import com.brareto.utils_standard.util.LogUtils
import kotlin.math.max

/**
 * 预览时元素一满屏显示的逻辑
 */
open class FullScreenElementImpl(avuElement: AVUElement<*, *>, avuProject: AVUProject) : ElementImpl(avuElement, avuProject) {
    init {
        avuProject.coreRender.addOnSurfaceChangeListener(this::onSurfaceChange)
        avuElement.addEleBoundChangeListener(this::onEleBoundChanged)
    }

    override fun setSourceFile(filePath: String) {
        super.setSourceFile(filePath)
    }

    fun onSurfaceChange(surface: GLSurface<*>) {
        // Uses the element's current in-view bound, since only the surface changed.
        scaleSourceToFullScreen(surface, avuElement.elementData.boundPoint.toEleInViewBound())
    }

    fun onEleBoundChanged(bound: AVUEleBound) {
        scaleSourceToFullScreen(avuProject.coreRender.glSurface, bound)
    }


    private fun scaleSourceToFullScreen(surface: GLSurface<*>?, eleBound: AVUEleBound) {
        surface ?: return
        val boundRectF = eleBound.toRectF()
        // A bound of 8 or less on either side leaves the scale untouched.
        if (boundRectF.width() <= 8f || boundRectF.height() <= 8f) {
            return
        }
        val surWidth = surface.viewport.width * surface.surfaceScale
        val surHeight = surface.viewport.height * surface.surfaceScale

        val eleScale = avuElement.elementData.eleScale
        // Dividing by the current scale recovers the unscaled size, so repeated calls do not
        // compound the scale.
        val eleRealWidth = boundRectF.width().div(eleScale.scaleX)
        val eleRealHeight = boundRectF.height().div(eleScale.scaleY)
        var scaleAdd = 10f
        // Scale so the element covers the whole surface, with a small margin
        val scaleValue = max((surHeight.div(eleRealHeight - scaleAdd)), (surWidth.div(eleRealWidth - scaleAdd)))
        LogUtils.w("FullScreen scale = $scaleValue")
        // Comparing only scaleX is enough because this method sets both axes to the same value.
        if (Math.abs(eleScale.scaleX - scaleValue) < 0.001f) {
            return
        }
        setScale(scaleValue, scaleValue)
    }

    override fun onDestroy() {
        super.onDestroy()
        avuProject.coreRender.removeOnSurfaceChangeListener(this::onSurfaceChange)
        avuElement.removeEleBoundChangedListener(this::onEleBoundChanged)
    }

}
