package com.brareto.effectui.glview

import android.graphics.Color

import androidx.core.graphics.ColorUtils
import kotlin.math.abs
import kotlin.math.atan

/**
 * @return 以中心点为原点、从y轴上方顺时针计算的角度[0,360)
 */
fun getRotationBetweenLines(
    centerX: Float,
    centerY: Float,
    xInView: Float,
    yInView: Float
): Double {
    var rotation = 0.0
    // k1 is always 0, so tmpDegree is the angle from the x axis. For example, a point one step
    // right and one step up gives k2 = -1, tmpDegree = 45 and a result of 90 - 45 = 45.
    val k1 = (centerY - centerY).toDouble() / (2 * centerX - centerX)
    val k2 = (yInView - centerY).toDouble() / (xInView - centerX)
    val tmpDegree = abs(k1 - k2).let {
        atan(it / (1 + k1 * k2)) / Math.PI * 180
    }
    rotation = when {
        // 领域点x轴左+y轴上
        xInView < centerX && yInView < centerY -> {
            270 + tmpDegree
        }
        // 领域点x轴右+y轴上
        xInView > centerX && yInView < centerY -> {
            90 - tmpDegree
        }
        // 领域点x轴左+y轴下
        xInView < centerX && yInView > centerY -> {
            270 - tmpDegree
        }
        // 领域点x轴右+y轴下
        xInView > centerX && yInView > centerY -> {
            90 + tmpDegree
        }
        // y轴上
        xInView == centerX && yInView < centerY -> {
            0.0
        }
        // y轴下
        xInView == centerX && yInView > centerY -> {
            180.0
        }
        // x轴右
        yInView == centerY && xInView > centerX -> {
            90.0
        }
        // x轴左
        yInView == centerY && xInView < centerX -> {
            270.0
        }
        else -> rotation
    }
    // A point exactly at the centre matches no case and returns 0.
    return rotation
}

/**
 * The foreground's own alpha is replaced by alpha (0 to 255) before it is composited over the
 * background.
 */
fun mixColor(background: Int, foreground: Int, alpha: Int): Int {
    return ColorUtils.compositeColors(Color.argb(alpha, Color.red(foreground), Color.green(foreground), Color.blue(foreground)), background)
}
