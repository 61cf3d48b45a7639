/*
 * Wraps an output target, a Surface or a SurfaceTexture, together with its EGL surface, viewport,
 * display scale and export scale. Changing the target or the viewport sets needRefresh, which only
 * code in this module can clear. The two transform methods convert points between view and surface
 * coordinates using the viewport offset and surfaceScale around the viewport centre. The
 * constructor is private, so instances come from the companion factories.
 */
package com.brareto.engine.base.render

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLSurface
import android.view.Surface

class GLSurface<T> private constructor(

    /**
     * 输出类型
     */
    val type: GLSurfaceType
) {

    /**
     * 缩放
     */
    var surfaceScale = 1.0f

    /**
     * 设置画布，必须为WindowSurface/VideoSurface，目前明确传入的有两种类型，SurfaceTexture 和 Surface类型
     */
    var surface: T? = null
        set(value) {
            // Assigning the same target again leaves needRefresh as it is. Any different value,
            // null included, sets it.
            if (value != field) {
                needRefresh = true
            }
            field = value
        }

    /**
     * 视口
     */
    val viewport = Viewport()

    /**
     * 对应的eglSurface
     */
    var eglSurface: EGLSurface? = EGL14.EGL_NO_SURFACE

    /**
     * 是否需要走事件重新赋值
     */
    var needRefresh = false
        internal set

    /**
     * 画布发生变化后更新视口
     */
    @JvmOverloads
    fun updateViewport(
        width: Int,
        height: Int,
        x: Int = viewport.x,
        y: Int = viewport.y,
    ) {
        viewport.width = width
        viewport.height = height
        viewport.x = x
        viewport.y = y
        // This is set on every call, even when all four values are unchanged.
        needRefresh = true
    }

    /**
     * 画布发生变化后更新视口
     */
    fun updateViewport(newViewport: Viewport) {
        newViewport.setTo(viewport)
        needRefresh = true
    }

    /**
     * 计算点在画布上的位置
     */
    fun transformToSurfacePoint(targetPointF: PointF): PointF {
        // The matrix is the viewport translation followed by scaling around the viewport centre.
        // Its translation part is the offset that is removed before dividing by the scale. For
        // example, a viewport at x 0 with width 1000 and scale 0.5 gives 250, so view x 750 maps
        // to surface x 1000.
        val rotateMatrix = Matrix()
        val centerX = viewport.width / 2.0f + viewport.x // 中心点的x坐标
        val centerY = viewport.height / 2.0f + viewport.y // 中心点的y坐标
        rotateMatrix.preTranslate(viewport.x.toFloat(), viewport.y.toFloat())
        rotateMatrix.postScale(surfaceScale, surfaceScale, centerX, centerY)
        val values = FloatArray(9)
        rotateMatrix.getValues(values)
        // Indices 2 and 5 of Android's 3x3 matrix values are the x and y translation.
        val rotateTranslateX = values[2]
        val rotateTranslateY = values[5]
        return PointF(
            (targetPointF.x - rotateTranslateX) / surfaceScale,
            (targetPointF.y - rotateTranslateY) / surfaceScale
        )
    }

    /**
     * 画布相对视图的偏移和缩放
     */
    fun transformToViewPoint(surfacePointF: PointF): PointF {
        // The point itself goes into the translation, so the matrix's translation is the mapped
        // view point. This undoes transformToSurfacePoint: with the same viewport and scale,
        // surface x 1000 maps back to view x 750.
        val rotateMatrix = Matrix()
        val centerX = viewport.width / 2.0f + viewport.x // 中心点的x坐标
        val centerY = viewport.height / 2.0f + viewport.y // 中心点的y坐标
        rotateMatrix.preTranslate(
            surfacePointF.x + viewport.x,
            surfacePointF.y + viewport.y
        )
        rotateMatrix.postScale(surfaceScale, surfaceScale, centerX, centerY)
        val values = FloatArray(9)
        rotateMatrix.getValues(values)
        val rotateTranslateX = values[2]
        val rotateTranslateY = values[5]
        return PointF(
            rotateTranslateX,
            rotateTranslateY
        )
    }

    /**
     * 对应的导出分辨率缩放
     */
    var exportScale = 1.0f

    companion object {
        @JvmOverloads
        fun createBySurface(
            surface: Surface?,
            width: Int,
            height: Int,
            x: Int = 0,
            y: Int = 0
        ): GLSurface<Surface> {
            // apply sets the target first and then the viewport. Because updateViewport always
            // sets needRefresh, every new instance starts with it true.
            return GLSurface<Surface>(GLSurfaceType.WINDOW_SURFACE).apply {
                this.surface = surface
                updateViewport(width, height, x, y)
            }
        }

        fun createByTexture(
            surface: SurfaceTexture?,
            width: Int,
            height: Int,
            x: Int = 0,
            y: Int = 0
        ): GLSurface<SurfaceTexture> {
            return GLSurface<SurfaceTexture>(GLSurfaceType.WINDOW_SURFACE).apply {
                this.surface = surface
                updateViewport(width, height, x, y)
            }
        }
    }
}
