/*
 * Blends two colors channel by channel and formats colors as hex strings.
 */
package com.brareto.engine.utils

import android.content.Context
import android.graphics.Color
import kotlin.jvm.JvmStatic

object ColorUtil {

    /**
     * 获取两个颜色之间的过渡色，通过 resources 获取
     * @param context 上下文
     * @param fraction 数值
     * @param startValue 开始颜色
     * @param endValue 结束颜色
     * @return
     */
    fun getNewColorByStartEndColor(
        context: Context, fraction: Float, startValue: Int,
        endValue: Int
    ): Int {
        // startValue and endValue here are color resource ids, resolved through the context before
        // blending.
        return evaluate(
            fraction,
            context.resources.getColor(startValue),
            context.resources.getColor(endValue)
        )
    }

    /**
     * 获取的两个颜色之间的过渡色，直接填入颜色
     * @param fraction
     * @param startColor
     * @param endColor
     * @return
     */
    @JvmStatic
    fun getNewColorByStartEndColor(fraction: Float, startColor: Int, endColor: Int): Int {
        return evaluate(fraction, startColor, endColor)
    }

    /**
     * int 类型颜色转字符串
     *
     * @param color
     * @param containAlpha 是否包含透明通道
     * @param containPre   是否包含#符号
     * @return
     */
    fun toHexEncoding(color: Int, containAlpha: Boolean, containPre: Boolean): String {
        // Each channel is written as two lowercase hex digits: 0x80FF0A00 with alpha and prefix
        // gives "#80ff0a00".
        val buffer = StringBuffer()
        var alpha = Integer.toHexString(Color.alpha(color))
        var red = Integer.toHexString(Color.red(color))
        var green = Integer.toHexString(Color.green(color))
        var blue = Integer.toHexString(Color.blue(color))
        if (alpha.length == 1) {
            alpha = "0$alpha"
        }
        if (red.length == 1) {
            red = "0$red"
        }
        if (green.length == 1) {
            green = "0$green"
        }
        if (blue.length == 1) {
            blue = "0$blue"
        }
        if (containPre) {
            buffer.append("#")
        }
        if (containAlpha) {
            buffer.append(alpha)
        }
        buffer.append(red)
        buffer.append(green)
        buffer.append(blue)
        return buffer.toString()
    }

    /**
     * Splits both colors into alpha, red, green and blue and moves each channel linearly by
     * fraction, truncating toward zero; fraction 0 gives startValue and 1 gives endValue.
     */
    fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {
        val startA = startValue shr 24 and 0xff
        val startR = startValue shr 16 and 0xff
        val startG = startValue shr 8 and 0xff
        val startB = startValue and 0xff
        val endA = endValue shr 24 and 0xff
        val endR = endValue shr 16 and 0xff
        val endG = endValue shr 8 and 0xff
        val endB = endValue and 0xff
        // Addition binds tighter than shl and or, so each channel sum is shifted before the
        // channels are combined: blending 0xFF000000 to 0xFFFFFFFF at 0.5 gives 0xFF7F7F7F, since
        // 0.5 * 255 truncates to 127.
        return startA + (fraction * (endA - startA)).toInt() shl 24 or
                (startR + (fraction * (endR - startR)).toInt() shl 16) or
                (startG + (fraction * (endG - startG)).toInt() shl 8) or
                startB + (fraction * (endB - startB)).toInt()
    }
}
