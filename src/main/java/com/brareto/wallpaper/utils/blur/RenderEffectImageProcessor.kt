/*
 * Applies hue rotation and blur to one bitmap on the GPU. configureInputAndOutput must run first:
 * it stores the input and binds an ImageReader's surface to a HardwareRenderer whose content is a
 * single RenderNode. Each effect call sets the RenderEffect on that node, re-records a draw of the
 * input, renders synchronously and copies the frame out of the reader as a software bitmap.
 * cleanup frees the reader and renderer, after which the instance can't render again.
 */
package com.brareto.wallpaper.utils.blur

import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.HardwareRenderer
import android.graphics.PixelFormat
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import android.hardware.HardwareBuffer
import android.media.ImageReader
import android.os.Build
import androidx.annotation.RequiresApi
import kotlin.math.cos
import kotlin.math.sin

/**
 * Android 12 起用 RenderEffect 在 RenderNode 上处理图片，经 HardwareRenderer 画到 ImageReader 再读回
 */
@RequiresApi(Build.VERSION_CODES.S)
class RenderEffectImageProcessor : ImageProcessor {
    private var input: Bitmap? = null
    private var imageReader: ImageReader? = null
    private val renderNode = RenderNode("RenderEffect")
    private val renderer = HardwareRenderer()

    override fun getName(): String = "RenderEffect"

    override fun configureInputAndOutput(inputImage: Bitmap?, numberOfOutputImages: Int) {
        val image = inputImage ?: return
        input = image
        // The reader holds at most numberOfOutputImages frames, with buffers usable as a GPU
        // render target and as a sampled texture.
        imageReader = ImageReader.newInstance(
            image.width, image.height, PixelFormat.RGBA_8888, numberOfOutputImages,
            HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE or HardwareBuffer.USAGE_GPU_COLOR_OUTPUT
        ).also {
            renderer.setSurface(it.surface)
            renderer.setContentRoot(renderNode)
        }
        renderNode.setPosition(0, 0, image.width, image.height)
    }

    override fun rotateHue(radian: Float, outputIndex: Int): Bitmap {
        // 在 YIQ 空间绕 Y 轴旋转色相，与 RenderScriptImageProcessor 的矩阵相同（这里按行排列）
        val c = cos(radian); val s = sin(radian)
        // At radian 0, c is 1 and s is 0, so the first two rows reduce to (1, 0, 0) and (0, 1, 0),
        // the third to roughly (0, 0, 1), and colours pass almost unchanged; the alpha row keeps
        // alpha as is.
        val matrix = ColorMatrix(floatArrayOf(
            0.299f + 0.701f * c + 0.168f * s, 0.587f - 0.587f * c + 0.330f * s, 0.114f - 0.114f * c - 0.497f * s, 0f, 0f,
            0.299f - 0.299f * c - 0.328f * s, 0.587f + 0.413f * c + 0.035f * s, 0.114f - 0.114f * c + 0.292f * s, 0f, 0f,
            0.299f - 0.3f * c + 1.25f * s, 0.587f - 0.588f * c - 1.05f * s, 0.114f + 0.886f * c - 0.203f * s, 0f, 0f,
            0f, 0f, 0f, 1f, 0f
        ))
        return applyEffect(RenderEffect.createColorFilterEffect(ColorMatrixColorFilter(matrix)))
    }

    override fun blur(radius: Float, outputIndex: Int): Bitmap {
        // MIRROR makes samples past the edge mirror the image, so the border doesn't blur toward
        // transparency.
        return applyEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.MIRROR))
    }

    private fun applyEffect(effect: RenderEffect): Bitmap {
        val image = input ?: throw IllegalStateException("configureInputAndOutput first")
        renderNode.setRenderEffect(effect)
        renderNode.beginRecording().drawBitmap(image, 0f, 0f, null)
        renderNode.endRecording()
        // setWaitForPresent(true) makes the call return only after the frame reaches the reader's
        // surface, so acquireNextImage below finds it.
        renderer.createRenderRequest().setWaitForPresent(true).syncAndDraw()
        val frame = imageReader!!.acquireNextImage()
        val buffer = frame.hardwareBuffer!!
        // The wrapped bitmap shares the hardware buffer. Copying it to a mutable ARGB_8888 bitmap
        // lets the buffer and frame be closed below, which frees the reader's slot for the next
        // call.
        val bitmap = Bitmap.wrapHardwareBuffer(buffer, null)!!.copy(Bitmap.Config.ARGB_8888, true)
        buffer.close()
        frame.close()
        return bitmap
    }

    override fun cleanup() {
        imageReader?.close()
        renderNode.discardDisplayList()
        renderer.destroy()
    }
}
