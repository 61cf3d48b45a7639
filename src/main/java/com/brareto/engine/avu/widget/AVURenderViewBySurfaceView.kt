/*
 * Sizes and hosts a SurfaceView that shows a project's rendered canvas inside a given container,
 * and connects its surface to the project's renderer. On each parent layout, onParentLayout
 * derives a drawing size from the canvas ratio and resolution, capped at 4096, and scales a
 * wrapper FrameLayout so it matches the container width. The SurfaceHolder callbacks then attach,
 * update or detach the shared GLSurface on the renderer as the surface is created, changed and
 * destroyed.
 */
package com.brareto.engine.avu.widget

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout

import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.base.render.GLSurface
import com.brareto.utils_standard.util.LogUtils

/**
 * 承载 surfaceViw 的容器
 * 总是保持自适应大小
 * 有最大值 但是不会填充满最大值
 */
class AVURenderViewBySurfaceView(containerView: FrameLayout) : IAVUPreviewRenderView, SurfaceHolder.Callback {

    final override var mAVUProject: AVUProject? = null

    final override var containerView: FrameLayout = containerView
        set(value) {
            field = value
        }

    /**
     * Null makes onParentLayout fall back to the container width capped by the canvas resolution;
     * zero or negative values are logged and ignored, so the previous value stays.
     */
    final override var targetPreviewWidth: Int? = null
        set(value) {
            if (value != null && value <= 0) {
                LogUtils.w("targetPreviewWidth 必须大于 0")
            } else {
                field = value
            }
        }

    final override var updateViewSizeListener: UpdateViewSizeListener?=null

    /**
     * Returns the wrapper FrameLayout around the SurfaceView, not the SurfaceView itself.
     */
    final override val view: View
        get() = mSurfaceView.parent as View

    /**
     * Runs once at construction: the SurfaceView is centered in a new FrameLayout, which is added
     * centered at index 0 of containerView, below existing children, and this object registers for
     * the holder's callbacks.
     */
    val mSurfaceView: SurfaceView = SurfaceView(containerView.context).let {
        val surfaceContainerView = FrameLayout(it.context).also { frameLayout->
            frameLayout.addView(it, 0)
            val layoutParams = it.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity=Gravity.CENTER
            it.layoutParams=layoutParams
        }
        containerView.addView(surfaceContainerView,0)
        val layoutParams = surfaceContainerView.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity=Gravity.CENTER
        surfaceContainerView.layoutParams = layoutParams
        it.holder.addCallback(this@AVURenderViewBySurfaceView)
        it
    }

    private val surfaceContainerView get() = mSurfaceView.parent as FrameLayout

    override fun onParentLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = containerView.measuredWidth
        val height = containerView.measuredHeight
        // 宽高为 0 没办法摆放
        if (width <= 0 || height <= 0) return
        val avuProject = mAVUProject ?: return
        val config = avuProject.config ?: return
        val finalDrawWidth: Int
        val finalDrawHeight: Int
        val scale: Float
        // 获得要摆放的view的宽高比 ratio ， 没有 用的 parent 的宽高比
        var ratio = config.canvasConfig.ratio.ratioValue
        if (ratio < 0) {
            ratio = width.toFloat() / height
        }
        // 画布分辨率的最大值
        val canvasSize = config.canvasConfig.resolution
        // Portrait ratios are capped by the canvas max width, others by max height; e.g. a
        // 1080-wide container, ratio 0.5625 and maxWidth 1080 give 1080 x 1920.
        val avuRatioWidth =
            targetPreviewWidth ?: Math.min(width, if (ratio < 1) canvasSize.maxWidth else canvasSize.maxHeight)
        val avuRatioHeight = (avuRatioWidth / ratio).toInt()
        // Any side above 4096 is clamped while keeping the ratio: 5000 x 2500 at ratio 2 becomes
        // 4096 x 2048, while 5000 x 5000 at ratio 1 takes the else branch and becomes 4096 x 4096.
        if (avuRatioWidth <= 4096 && avuRatioHeight <= 4096) {
            finalDrawWidth = avuRatioWidth
            finalDrawHeight = avuRatioHeight
        } else if (avuRatioWidth > avuRatioHeight) {
            finalDrawWidth = 4096
            finalDrawHeight = (finalDrawWidth / ratio).toInt()
        } else {
            finalDrawHeight = 4096
            finalDrawWidth = (finalDrawHeight * ratio).toInt()
        }
        // Stretches the buffer to the container width, e.g. a 1080-pixel container over a
        // 4096-wide buffer gives a scale of about 0.264.
        scale = width.toFloat() / finalDrawWidth
        // This runs on every layout pass, even when the early return below skips the resize.
        surfaceContainerView.post {
            glSurface.updateViewport(finalDrawWidth, finalDrawHeight, surfaceContainerView.x.toInt(), surfaceContainerView.y.toInt())
            // 更新画布大小也放到 post 中，与视口更新保持一致
            updateViewSizeListener?.updateSize(finalDrawWidth,finalDrawHeight)
        }
        // 宽高 和 scale 都没有变化则不再重新计算
        if (surfaceContainerView.width == finalDrawWidth
            && surfaceContainerView.height == finalDrawHeight
            && scale == surfaceScale
        ) {
            return
        }
        // 宽高为 ifnity 或者 0 的时候不处理 因为无意义不说 doule 转 int 还会出事故 bug
        if (scale.isNaN()) return
        val layoutParams = surfaceContainerView.layoutParams as FrameLayout.LayoutParams
        // 最大有效 渲染大小，是按画布比例缩放 ，但是又不能大于边界 ， 防止 surface 渲染器大小过大
        layoutParams.width = finalDrawWidth
        layoutParams.height = finalDrawHeight
        surfaceContainerView.layoutParams = layoutParams
        surfaceContainerView.scaleX = scale
        surfaceContainerView.scaleY = scale
        // 放缩子要与放缩保持大小一样
        surfaceScale = scale
        LogUtils.w( "surface","realWidth = $finalDrawWidth , realHeight = $finalDrawHeight , scale = $surfaceScale")
    }

    /**
     * The first assignment also creates the lazy glSurface.
     */
    private var surfaceScale: Float = 1f
        set(value) {
            field = value
            glSurface.surfaceScale = value
        }

    /**
     * Built at first access from the container's size and position at that moment, then given the
     * current scale.
     */
    final override val glSurface: GLSurface<Surface> by lazy {
        GLSurface.createBySurface(
            mSurfaceView.holder.surface,
            surfaceContainerView.width,
            surfaceContainerView.height,
            surfaceContainerView.x.toInt(),
            surfaceContainerView.y.toInt()
        ).also {
            it.surfaceScale = surfaceScale
        }
    }

    @SuppressLint("Recycle")
    override fun surfaceCreated(holder: SurfaceHolder) {
        glSurface.surface = holder.surface
        val coreRender = mAVUProject?.coreRender
        // In compose mode only the surface reference above is updated and the renderer is left
        // alone.
        if (coreRender?.isComposeMode == true) return
        mAVUProject?.coreRender?.let { _coreRender ->
            _coreRender.outputSurface?.let {
                // A different existing output surface is detached before glSurface is attached and
                // a frame requested; nothing happens without a project or renderer.
                if (it.surface != holder.surface) {
                    _coreRender.removeSurface(it)
                }
            }
            _coreRender.addSurface(glSurface)
            _coreRender.requestRender()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if(mAVUProject?.coreRender?.isComposeMode==true)return
        // The viewport takes the real surface size plus the container offset, and the renderer is
        // only updated if it already outputs to this surface.
        glSurface.updateViewport(
            width,
            height,
            surfaceContainerView.x.toInt(),
            surfaceContainerView.y.toInt()
        )
        updateViewSizeListener?.updateSize(width,height)
        mAVUProject?.coreRender?.let { _coreRender ->
            _coreRender.outputSurface?.let {
                if (it.surface == holder.surface) {
                    _coreRender.updateSurface(glSurface)
                }
            }
        }
    }

    /**
     * Unlike the other callbacks, this is not skipped in compose mode: a matching output surface
     * is removed and a new frame requested.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mAVUProject?.coreRender?.let { _coreRender ->
            _coreRender.outputSurface?.let {
                if (holder.surface == it.surface) {
                    _coreRender.removeSurface(it)
                    _coreRender.requestRender()
                }
            }
        }
    }

}
