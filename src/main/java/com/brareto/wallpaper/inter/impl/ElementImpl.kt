/*
 * Adapts an engine element in a project to the IElement interface. Transform values are read and
 * written on the element's data, and each edited object is assigned back afterwards. One lazily
 * created LUT effect backs all filter methods. onCreate adds the element to the project, and
 * onDestroy removes the filter before taking the element out. Bound queries retry through the
 * renderer until the engine has a non-empty bound, then deliver it in the caller's coroutine
 * scope.
 */
package com.brareto.wallpaper.inter.impl

import android.graphics.PointF

import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.AVUElementOffset
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.widget.AVUEleBound
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.inter.EleShapeKeyFrame
import com.brareto.wallpaper.inter.IElement
import com.valtara.time3d.render.GLSDKInterface

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class ElementImpl(
    val avuElement: AVUElement<*, *>,
    val avuProject: AVUProject
) : IElement {
    override fun setSourceFile(filePath: String) {
        avuElement.elementData.sourcePath = filePath
    }

    override var alpha: Float
        get() = 100.0f
        set(value) {
        }
    /**
     * This is null before the first addFilter and after removeFilter. While it is null, strength
     * and visibility calls do nothing.
     */
    private var lutEffectImpl: LutEffectImpl? =null

    /**
     * An existing effect is reused, so a second call replaces its path and strength instead of
     * adding another filter.
     */
    override fun addFilter(path: String, filterStrength: Float) {
        if (lutEffectImpl == null) {
            lutEffectImpl = LutEffectImpl(avuProject, avuElement)
        }
        lutEffectImpl?.setPath(path)
        lutEffectImpl?.setStrength(filterStrength)
    }

    override fun changeFilterStrength(filterStrength: Float) {
        lutEffectImpl?.setStrength(filterStrength)
    }

    override fun removeFilter() {
        lutEffectImpl?.remove()
        lutEffectImpl = null
    }


    override fun changeFilterVisible(visible: Boolean) {
        lutEffectImpl?.setVisible(visible)
    }

    override val offsetX: Float
        get() = 0.0f
    override val offsetY: Float
        get() = 0.0f

    override fun setOffset(x: Float, y: Float) {
    }

    /**
     * Converts a pixel delta to GL units by dividing by the surface scale (1 with no surface) and
     * by glUnitPixel. Y is negated because screen Y grows downward. For example, x=30 with scale
     * 1.5 and glUnitPixel 10 adds 2 to offsetX.
     */
    override fun offset(x: Float, y: Float) {
        val elementOffset = avuElement.elementData.eleOffset
        val surfaceScale = avuProject.coreRender.glSurface?.surfaceScale ?: 1f
        elementOffset.offsetX += x / surfaceScale / avuProject.coreRender.glUnitPixel
        elementOffset.offsetY += -y / surfaceScale / avuProject.coreRender.glUnitPixel
        avuElement.elementData.eleOffset = elementOffset
    }

    override fun resetOffset() {
        avuElement.elementData.eleOffset = AVUElementOffset()
    }


    /**
     * A null axis keeps its current value. The scale object is edited, then set back on
     * elementData.
     */
    override fun setScale(scaleX: Float?, scaleY: Float?, scaleZ: Float?) {
        val scale = avuElement.elementData.eleScale
        scaleX?.let {
            scale.scaleX = it
        }
        scaleY?.let {
            scale.scaleY = it
        }
        scaleZ?.let {
            scale.scaleZ = it
        }
        avuElement.elementData.eleScale = scale
    }

    override val scaleX: Float get() {
        return avuElement.elementData.eleScale.scaleX
    }

    override val scaleY: Float get() {
        return avuElement.elementData.eleScale.scaleY
    }

    override val scaleZ: Float get() {
        return avuElement.elementData.eleScale.scaleZ
    }


    /**
     * Same rule as setScale: null angles are left as they are.
     */
    override fun setRotate(angleX: Float?, angleY: Float?, angleZ: Float?) {
        val rotation = avuElement.elementData.eleRotation
        angleX?.let {
            rotation.angleX = it
        }
        angleY?.let {
            rotation.angleY = it
        }
        angleZ?.let {
            rotation.angleZ = it
        }
        avuElement.elementData.eleRotation = rotation
    }

    override val rotateZ: Float get() {
        return avuElement.elementData.eleRotation.angleZ
    }


    /**
     * Transforms the point to surface pixels, divides by pixels per unit and subtracts half of
     * MCFX_GL_CW, so the viewport center maps to 0. Y is flipped. With no surface nothing changes,
     * and a null axis contributes 0 to the transform but is not written.
     */
    override fun setRotateCenter(centerX: Float?, centerY: Float?, centerZ: Float?) {
        val rotation = avuElement.elementData.eleRotation
        val surface = avuProject.coreRender.glSurface ?: return
        val surfacePoint = surface.transformToSurfacePoint(
            PointF(centerX?.toFloat() ?: 0f, centerY?.toFloat() ?: 0f)
        )
        centerX?.let {
            val perUnit = surface.viewport.width / GLSDKInterface.MCFX_GL_CW
            rotation.centerX = surfacePoint.x / perUnit - GLSDKInterface.MCFX_GL_CW / 2.0f
        }
        centerY?.let {
            val perUnit = surface.viewport.height / GLSDKInterface.MCFX_GL_CW
            rotation.centerY = -(surfacePoint.y / perUnit - GLSDKInterface.MCFX_GL_CW / 2.0f)
        }
        centerZ?.let {
            rotation.centerZ = it
        }
        avuElement.elementData.eleRotation = rotation
    }

    /**
     * The callback given to the keyframe requests a render.
     */
    override fun createEleShapeKeyFrame(): EleShapeKeyFrame {
        return EleShapeKeyFrame(
            avuProject.timeController.curTimeMs,
            avuElement.elementData,
        ) {
            avuProject.coreRender.requestRender()
        }
    }

    /**
     * While the bound is empty, each attempt requests a render and posts a retry on coreRender. A
     * cancelled scope stops the loop silently. Once the bound is non-empty, the callback runs in a
     * coroutine launched in scope, with the bound converted to view coordinates.
     */
    override fun getElementBound(
        scope: CoroutineScope,
        boundCallback: (AVUEleBound) -> Unit
    ) {
        if (!scope.isActive) {
            return
        }
        if (avuElement.elementData.boundPoint.toRectFNoFixSize().isEmpty) {
            avuProject.coreRender.requestRender()
            avuProject.coreRender.post {
                getElementBound(scope, boundCallback)
            }
        } else {
            scope.launch {
                LogUtils.w("getElementBound = ${avuElement.elementData.boundPoint}")
                boundCallback(avuElement.elementData.boundPoint.toEleInViewBound())
            }
        }
    }

    override fun addElementBoundChangeListener(listener: (AVUEleBound) -> Unit) {
        avuElement.addEleBoundChangeListener(listener)
    }

    open fun onCreate() {
        avuProject.addElement(avuElement)
    }

    open fun onDestroy() {
        // The LUT effect is removed before the element leaves the project.
        removeFilter()
        avuProject.removeElement(avuElement)
    }

}
