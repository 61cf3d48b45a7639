/*
 * Log helpers for point lists. print writes every row's points as "(x,y)" pairs, one row per line,
 * as one warning under the given header. toString2 joins one list's pairs with no separator and
 * does not use its logHead.
 */
@file:JvmName("DistortionRenderKt")

package com.brareto.engine.avu.effect.super_distortion.def

import android.graphics.PointF
import com.brareto.utils_standard.util.LogUtils

fun ArrayList<ArrayList<PointF>>.print(logHead: String?) {
    val buffer = StringBuffer()
    this.forEach {
        it.forEach { point ->
            buffer.append("(${point.x},${point.y})")
        }
        buffer.append("\n")
    }
    // A null logHead is rendered as the text "null" in the message.
    LogUtils.w(logHead + "->printPoints:\n$buffer")
}

fun ArrayList<PointF>.toString2(logHead: String?):String {
    val buffer = StringBuffer()
    this.forEach { point ->
        buffer.append("(${point.x},${point.y})")
    }
    return buffer.toString()
}
