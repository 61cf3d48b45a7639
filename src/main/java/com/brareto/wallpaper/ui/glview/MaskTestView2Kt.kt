/*
 * Returns the clockwise screen angle from a center point to a target in whole degrees, with up as
 * 0.
 */
@file:JvmName("MaskTestView2Kt")

package com.brareto.wallpaper.ui.glview

/**
 * 计算点 (xInView, yInView) 相对 (centerX, centerY) 的角度，正上方为 0 度，顺时针增加
 */
 fun getRotationBetweenLines(centerX: Float, centerY: Float, xInView: Float, yInView: Float): Int {
    var rotation: Double = 0.0
    // centerY − centerY is zero, so k1 is 0.0 and la is atan(|k2|) in degrees, 0 to 90.
    val k1 = if (centerX == 0f) 0.0 else (centerY - centerY).toDouble() / (2 * centerX - centerX).toDouble()
    val k2 = (yInView - centerY).toDouble() / (xInView - centerX)
    val tmpDegree = Math.abs(k1 - k2)
    val la = Math.atan(tmpDegree / (1 + k1 * k2)) / Math.PI * 180
    // Example: center (0,0), target (10,−10): k2 = −1, la = 45, and this branch gives 45.
    if (xInView > centerX && yInView < centerY) {
        //第一象限
        rotation = 90 - la
    } else if (xInView > centerX && yInView > centerY) {
        //第二象限
        rotation = 90 + la
    } else if (xInView < centerX && yInView > centerY) {
        //第三象限
        rotation = 270 - la
    } else if (xInView < centerX && yInView < centerY) {
        //第四象限
        rotation = 270 + la
    } else if (xInView == centerX && yInView < centerY) {
        // On the vertical and horizontal cases k2 is infinite or zero, so they are matched
        // separately; identical points match no branch and return 0.
        rotation = 0.0
    } else if (xInView == centerX && yInView > centerY) {
        rotation = 180.0
    } else if (yInView == centerY && xInView > centerX) {
        rotation = 90.0
    } else if (yInView == centerY && xInView < centerX) {
        rotation = 270.0
    }
    return rotation.toInt()
}
