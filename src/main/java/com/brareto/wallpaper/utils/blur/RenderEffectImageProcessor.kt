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
        val matrix = ColorMatrix().apply { setRotate(0, Math.toDegrees(radian.toDouble()).toFloat()) }
        return applyEffect(RenderEffect.createColorFilterEffect(ColorMatrixColorFilter(matrix)))
    }

    override fun blur(radius: Float, outputIndex: Int): Bitmap {
        return applyEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.MIRROR))
    }

    private fun applyEffect(effect: RenderEffect): Bitmap {
        val image = input ?: throw IllegalStateException("configureInputAndOutput first")
        renderNode.setRenderEffect(effect)
        renderNode.beginRecording().drawBitmap(image, 0f, 0f, null)
        renderNode.endRecording()
        renderer.createRenderRequest().setWaitForPresent(true).syncAndDraw()
        val frame = imageReader!!.acquireNextImage()
        val buffer = frame.hardwareBuffer!!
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
