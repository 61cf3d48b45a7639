package com.brareto.engine.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.FillType
import com.brareto.engine.avu.keyframe.getValueByTime
import kotlin.math.cos
import kotlin.math.sin

object GLSDKHelper {

    private const val SIZE = 256

    /**
     * The gradient fill of an element as a square texture bitmap: linear along gradientDegree (its
     * keyframes applied at [curTimeMs]) or radial from the center.
     */
    @JvmStatic
    fun refreshGraduatedBitmap(data: AVUElementData, curTimeMs: Long, durationMs: Long): Bitmap {
        val bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
        val colors = data.gradientColors ?: return bitmap
        if (colors.size < 2) {
            bitmap.eraseColor(colors.firstOrNull() ?: 0)
            return bitmap
        }
        val positions = data.gradientColorPosition?.takeIf { it.size == colors.size }
        val half = SIZE / 2f
        val shader = if (data.colorType == FillType.FILL_GRADUAL_RADIAL) {
            RadialGradient(half, half, half, colors, positions, Shader.TileMode.CLAMP)
        } else {
            val degree = data.gradientColorDegreeKeyFrames.getValueByTime(curTimeMs.coerceAtMost(durationMs), data.gradientDegree)
            val rad = Math.toRadians(degree.toDouble())
            val dx = (cos(rad) * half).toFloat()
            val dy = (sin(rad) * half).toFloat()
            LinearGradient(half - dx, half - dy, half + dx, half + dy, colors, positions, Shader.TileMode.CLAMP)
        }
        Canvas(bitmap).drawRect(0f, 0f, SIZE.toFloat(), SIZE.toFloat(), Paint().apply { this.shader = shader })
        return bitmap
    }
}
