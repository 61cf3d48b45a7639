/*
 * Hosts a TextureView inside the given container as the preview output of an AVUProject's core
 * renderer. onParentLayout works out a preview size from the canvas ratio, the resolution limits
 * and an optional target width. It sizes the TextureView to that, scales it up to the parent width
 * and pushes the size into the shared glSurface. The SurfaceTextureListener callbacks keep the
 * renderer's output bound to that glSurface as the texture appears, resizes and is destroyed.
 * Until mAVUProject is set, layout returns early and the callbacks only touch glSurface.
 */
package com.brareto.engine.avu.widget

import android.graphics.SurfaceTexture
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.base.render.GLSurface
import com.brareto.utils_standard.util.LogUtils

class AVURenderViewByTextureView(override var containerView: FrameLayout) :
    IAVUPreviewRenderView,
    TextureView.SurfaceTextureListener {

    /**
     * Added at index 0 so it sits below the container's other children, centred, and non-opaque so
     * transparent pixels show what lies behind it.
     */
    private val mTextureView =
        TextureView(containerView.context).also {
            containerView.addView(it, 0)
            val layoutParams = it.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = Gravity.CENTER
            it.layoutParams = layoutParams
            it.surfaceTextureListener = this@AVURenderViewByTextureView
            it.isOpaque = false
        }

    override val view: View
        get() = mTextureView

    private var surfaceScale = 1.0f

    /**
     * Built on first use from the TextureView's current texture, size and position, taking the
     * current surfaceScale; onSurfaceTextureAvailable later assigns the live texture to it.
     */
    override val glSurface: GLSurface<SurfaceTexture> by lazy {
        GLSurface.createByTexture(mTextureView.surfaceTexture, mTextureView.width, mTextureView.height, mTextureView.x.toInt(), mTextureView.y.toInt()).apply {
            surfaceScale = this@AVURenderViewByTextureView.surfaceScale
        }
    }

    private var updateViewSizeListenerField: UpdateViewSizeListener? = null

    override var updateViewSizeListener: UpdateViewSizeListener?
        get() = updateViewSizeListenerField
        set(value) {
            updateViewSizeListenerField = value
        }

    private var targetPreviewWidthField: Int? = null

    override var targetPreviewWidth: Int?
        get() = targetPreviewWidthField
        set(value) {
            // Non-positive values are logged and ignored, keeping the previous width; null clears
            // the override.
            if (value != null && value <= 0) {
                LogUtils.w("targetPreviewWidth 必须大于 0")
            } else {
                targetPreviewWidthField = value
            }
        }

    override fun onParentLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        val parentWidth = containerView.measuredWidth
        val parentHeight = containerView.measuredHeight

        if (parentWidth <= 0 || parentHeight <= 0) return
        val project = mAVUProject ?: return
        val mConfig = project.config ?: return
        val ratio = mConfig.canvasConfig.ratio.ratioValue.let {
            // A negative ratio means the canvas follows the parent's own aspect ratio.
            if (it < 0) {
                1f * parentWidth / parentHeight
            } else {
                it
            }
        }
        val resolution = mConfig.canvasConfig.resolution
        // Portrait canvases are capped by maxWidth and landscape or square ones by maxHeight.
        val limitSide = if (ratio < 1) {
            resolution.maxWidth
        } else {
            resolution.maxHeight
        }
        // An explicit targetPreviewWidth wins over the parent width. For example, a 1080-wide
        // parent with ratio 0.5625 and maxWidth 720 gives 720 x 1280.
        var realWidth = targetPreviewWidth ?: parentWidth.coerceAtMost(limitSide)
        var realHeight = (realWidth / ratio).toInt()
        // Either side above 4096 pins the longer side to 4096 and derives the other from the
        // ratio. For example, width 5000 at ratio 2 becomes 4096 x 2048.
        val clampedSize = if (realWidth > 4096 || realHeight > 4096) {
            if (realWidth > realHeight) {
                val realWidth = 4096
                val realHeight = (realWidth / ratio).toInt()
                realWidth to realHeight
            } else {
                val realHeight = 4096
                val realWidth = (realHeight * ratio).toInt()
                realWidth to realHeight
            }
        } else {
            realWidth to realHeight
        }
        //兼容超过最大纹理高度的问题
        clampedSize.also {
            realWidth = it.first
            realHeight = it.second
        }
        // The factor that stretches the reduced-size surface back to the parent width, for example
        // 1080 / 720 = 1.5.
        val newScale = parentWidth * 1f / realWidth
        glSurface.updateViewport(
            realWidth,
            realHeight,
            mTextureView.x.toInt(),
            mTextureView.y.toInt()
        )

        // Runs later from the view's message queue, so the viewport is re-applied with the x and y
        // the TextureView has then, before the listener is told the size.
        mTextureView.post {
            glSurface.updateViewport(
                realWidth,
                realHeight,
                mTextureView.x.toInt(),
                mTextureView.y.toInt()
            )
            updateViewSizeListener?.updateSize(realWidth, realHeight)
        }
        // Returns early when size and scale are unchanged, because reassigning layoutParams
        // requests another layout.
        if (mTextureView.width == realWidth && mTextureView.height == realHeight && newScale == surfaceScale) return
        if (newScale.isNaN()) return
        val layoutParams = mTextureView.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = realWidth
        layoutParams.height = realHeight
        mTextureView.layoutParams = layoutParams
        mTextureView.scaleX = newScale
        mTextureView.scaleY = newScale
        setSurfaceScale(newScale)
        LogUtils.w("surface", "realWidth = $realWidth , realHeight = $realHeight , scale = $surfaceScale")
    }

    /**
     * Keeps the local scale and the glSurface's scale equal.
     */
    private fun setSurfaceScale(value: Float) {
        surfaceScale = value
        glSurface.surfaceScale = value
    }

    private var mavuProjectField: AVUProject? = null

    override var mAVUProject: AVUProject?
        get() = mavuProjectField
        set(value) {
            mavuProjectField = value
        }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        glSurface.surface = surface
        //合成模式下，直接返回纹理
        if (mAVUProject?.coreRender?.isComposeMode == true) {
            return
        }
        //每次回来都从新绑定渲染器
        mAVUProject?.coreRender?.apply {
            val output = outputSurface
            if (output != null) {
                // An output on a different texture is removed so glSurface can be added in its
                // place.
                if (output.surface != surface) {
                    removeSurface(output)
                }
            }
            //重新绑定
            LogUtils.w("surface", "realWidth = ${this@AVURenderViewByTextureView.glSurface.viewport.width} , realHeight = ${this@AVURenderViewByTextureView.glSurface.viewport.height} , scale = $surfaceScale")
            addSurface(this@AVURenderViewByTextureView.glSurface)
            requestRender()
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

        //合成模式下，直接返回纹理
        if (mAVUProject?.coreRender?.isComposeMode == true) {
            return
        }

        // Uses the size the callback reports, not the size computed in onParentLayout.
        glSurface.updateViewport(width, height, mTextureView.x.toInt(), mTextureView.y.toInt())
        LogUtils.w("surface", "realWidth = ${glSurface.viewport.width} , realHeight = ${glSurface.viewport.height} , scale = $surfaceScale")
        updateViewSizeListener?.updateSize(width, height)
        mAVUProject?.coreRender?.apply {
            val output = outputSurface
            // The renderer is updated only while its output is this texture.
            if (output != null && output.surface == surface) {
                updateSurface(this@AVURenderViewByTextureView.glSurface)
            }
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        mAVUProject?.coreRender?.apply {
            val output = outputSurface
            if (output != null && surface == output.surface) {
                removeSurface(output)
                requestRender()
            }
        }
        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }
}
