/*
 * Applies hue rotation and blur with RenderScript intrinsics. configureInputAndOutput wraps the
 * input bitmap in one Allocation and creates one output bitmap with its own Allocation per output
 * index. Each effect writes into the Allocation at outputIndex, copies it back into the matching
 * bitmap and returns that bitmap, so the same object is overwritten by the next call with that
 * index. cleanup destroys the allocations, scripts and context.
 */
package com.brareto.wallpaper.utils.blur

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.Matrix3f
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.renderscript.ScriptIntrinsicColorMatrix
import kotlin.math.cos
import kotlin.math.sin

/**
 * Android 12 以前（以及华为机型）用 RenderScript 的内置脚本处理图片
 */
@Suppress("DEPRECATION")
class RenderScriptImageProcessor(context: Context) : ImageProcessor {
    private val rs = RenderScript.create(context)
    /**
     * U8_4 means four 8-bit channels, matching the ARGB_8888 bitmaps the allocations are made
     * from.
     */
    private val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
    private val colorScript = ScriptIntrinsicColorMatrix.create(rs)
    private var inAllocation: Allocation? = null
    private val outBitmaps = ArrayList<Bitmap>()
    private val outAllocations = ArrayList<Allocation>()

    override fun getName(): String = "RenderScript"

    override fun configureInputAndOutput(inputImage: Bitmap?, numberOfOutputImages: Int) {
        val image = inputImage ?: return
        inAllocation = Allocation.createFromBitmap(rs, image)
        repeat(numberOfOutputImages) {
            val out = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
            outBitmaps.add(out)
            outAllocations.add(Allocation.createFromBitmap(rs, out))
        }
    }

    override fun rotateHue(radian: Float, outputIndex: Int): Bitmap {
        // 在 YIQ 空间绕 Y 轴旋转色相
        val c = cos(radian); val s = sin(radian)
        // Each group of three is the matching row of the ColorMatrix in
        // RenderEffectImageProcessor; Matrix3f reads its array column by column.
        val m = Matrix3f(floatArrayOf(
            0.299f + 0.701f * c + 0.168f * s, 0.299f - 0.299f * c - 0.328f * s, 0.299f - 0.3f * c + 1.25f * s,
            0.587f - 0.587f * c + 0.330f * s, 0.587f + 0.413f * c + 0.035f * s, 0.587f - 0.588f * c - 1.05f * s,
            0.114f - 0.114f * c - 0.497f * s, 0.114f - 0.114f * c + 0.292f * s, 0.114f + 0.886f * c - 0.203f * s
        ))
        colorScript.setColorMatrix(m)
        // outputIndex must be below the numberOfOutputImages given to configureInputAndOutput, or
        // the list access throws.
        colorScript.forEach(inAllocation, outAllocations[outputIndex])
        outAllocations[outputIndex].copyTo(outBitmaps[outputIndex])
        return outBitmaps[outputIndex]
    }

    override fun blur(radius: Float, outputIndex: Int): Bitmap {
        // The intrinsic only accepts radii above 0 and up to 25, so 40 becomes 25 and 0.5 becomes
        // 1.
        blurScript.setRadius(radius.coerceIn(1f, 25f))
        blurScript.setInput(inAllocation)
        blurScript.forEach(outAllocations[outputIndex])
        outAllocations[outputIndex].copyTo(outBitmaps[outputIndex])
        return outBitmaps[outputIndex]
    }

    override fun cleanup() {
        inAllocation?.destroy()
        outAllocations.forEach { it.destroy() }
        blurScript.destroy()
        colorScript.destroy()
        rs.destroy()
    }
}
