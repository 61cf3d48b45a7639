/*
 * Holds one brush's drawing settings and file paths as a Serializable object. curBrushBmp is
 * @Transient, so serialization skips it and it comes back null afterward. Every other field is a
 * plain value, and some take their starting values from the companion constants.
 */
package com.brareto.wallpaper.bean

import android.graphics.Bitmap
import android.graphics.Color
import java.io.Serializable

class PaintStyleParam : Serializable {
    //笔刷组里的子笔刷刷头图
    @Transient
    var curBrushBmp: Bitmap? = null
    //笔刷类型，见 BRUSH_TYPE_DEFAULT / BRUSH_TYPE_CUSTOM / BRUSH_TYPE_IMAGE
    var brushType = BRUSH_TYPE_DEFAULT
    //自定义图案笔刷的文件全路径
    var customPaintPath: String? = null

    //画笔类型(0:正常画笔,1:橡皮)
    var erasing = 1
    //背景bitmap路径。 用于后续此模式下橡皮逻辑
    var bgImg: String = ""
    //画笔颜色参数
    var color: Float = Color.parseColor("#F50D87").toFloat()
    //画笔直径参数
    var radius: Float = BRUSH_MYB_DEFAULT_SIZE
    //画笔旋转角度
    var angle: Float = 0f
    //画笔大小X
    var scaleX: Float = 1f
    //画笔大小y
    var scaleY: Float = 1f
    //画笔硬度参数
    var hardness: Float = 1f
    //画笔间距参数
    var space: Float = 0.1f
    //画笔笔触透明度
    var opaque: Float = 1f
    //画笔笔触流畅度
    var flow: Float = 1f
    //画笔解压缓存路径
    var cacheDir: String = ""
    //画笔pngBuff sharebody
    var png: String = ""
    //blend
    var blendType: Int = 0

    /**
     * Clears only the path and buffer strings; brush type, color, size and the other stroke values
     * stay as they are.
     */
    fun reset() {
        bgImg = ""
        cacheDir = ""
        png = ""
        customPaintPath = null
    }

    /**
     * Joins key,value pairs with colons; brushType and curBrushBmp are not included.
     */
    override fun toString(): String {
        return "blendtype,${blendType}:erasing,${erasing}:bgimg,${bgImg}:color,${color}" +
                ":radius,${radius}:angle,${angle}:scalex,${scaleX}:scaley,${scaleY}:hardness,${hardness}" +
                ":spacing,${space}:opaque,${opaque}:flow,${flow}:cachedir,${cacheDir}:" +
                "png,${png}:custompaintpath,${customPaintPath}"
    }

    /**
     * These are var, and radius and brushType read them when an instance is built, so changing one
     * affects only objects created afterward.
     */
    companion object {
        var BRUSH_TYPE_DEFAULT = 1
        //自定义图案编辑模式下的类型。正常的笔刷编辑，只是作为绘画纹理贴图去混合，而不是作为图形进行绘制。
        var BRUSH_TYPE_CUSTOM = 2
        //作为全图进行绘制。
        var BRUSH_TYPE_IMAGE = 3

        var BRUSH_MYB_DEFAULT_SIZE = 30f

        var BRUSH_ABR_DEFAULT_SIZE = 40f
    }


}
