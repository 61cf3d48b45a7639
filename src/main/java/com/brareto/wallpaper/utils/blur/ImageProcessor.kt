/*
 * Bitmap effect contract: configure the input and output count, then rotateHue or blur into an
 * output chosen by index, then cleanup.
 */
package com.brareto.wallpaper.utils.blur

import android.graphics.Bitmap

interface ImageProcessor {
    /**
     * 得到处理效果后的名字
     */
    fun getName(): String

    /**
     * 配置输入图片和输出图片数量
     */
    fun configureInputAndOutput(inputImage: Bitmap?, numberOfOutputImages: Int)

    /**
     * 旋转色相
     */
    fun rotateHue(radian: Float, outputIndex: Int): Bitmap

    /**
     * 输出已处理的模糊图片
     */
    fun blur(radius: Float, outputIndex: Int): Bitmap

    /**
     * 资源回收
     */
    fun cleanup()
}
