/*
 * Holds one brush style's settings and flattens them through toString into colon-separated
 * name,value text. For the paint brush type, fill colour and fill opacity replace stroke colour
 * and opacity in that text. Java serialization keeps every field except the brush Bitmap.
 */
package com.brareto.engine.avu.bean

import android.graphics.Bitmap
import java.io.Serializable

class PaintStyleParam : Serializable {
    var bgImg: String = ""              // 背景图片
    var blendType = 0
    var brushType = BRUSH_TYPE_DEFAULT  // 笔刷类型
    var erasing = 0
    var color = -16777216f
    var fillColor = -1f                 // BRUSH_TYPE_PAINT 填充颜色
    var radius = BRUSH_MYB_DEFAULT_SIZE // 笔刷大小
    var angle = 0f                      // 角度
    var scaleX = 1f                     // 横向放大
    var scaleY = 1f                     // 纵向放大
    var hardness = 0.9f                 // 硬度
    var space = 0.2f                    // 笔距
    var opaque = 1f
    var fillOpaque = 1f                 // BRUSH_TYPE_PAINT 填充透明度
    var flow = 1f                       // 流量
    var cacheDir: String = ""           // 笔刷缓存目录
    var png: String = ""                // 笔刷PNG
    /**
     * Marked transient, so Java serialization skips the Bitmap, and a deserialized object holds
     * null here.
     */
    @Transient
    var curBrushBmp: Bitmap? = null     // 自定义笔刷Bitmap
    var customPaintPath: String? = null // 自定义笔刷path

    override fun toString(): String {
        // Each field is written as name,value, and the pairs are joined by colons. For example,
        // brushType 4 with fillColor -1 writes color,-1.0, whatever color holds.
        return "blendtype," + blendType +
                ":erasing," + erasing +
                ":bgimg," + bgImg +
                ":color," + (if (brushType == BRUSH_TYPE_PAINT) fillColor else color) +
                ":radius," + radius +
                ":angle," + angle +
                ":scalex," + scaleX +
                ":scaley," + scaleY +
                ":hardness," + hardness +
                ":spacing," + space +
                ":opaque," + (if (brushType == BRUSH_TYPE_PAINT)  fillOpaque else opaque) +
                ":flow," + flow +
                ":cachedir," + cacheDir +
                ":png," + png +
                ":custompaintpath," + customPaintPath
    }

    /**
     * Numeric and type fields keep their current values.
     */
    fun reset() {
        bgImg = ""
        cacheDir = ""
        png = ""
        customPaintPath = null
    }

    companion object {
        var BRUSH_TYPE_DEFAULT = 1
        var BRUSH_TYPE_CUSTOM = 2
        var BRUSH_TYPE_IMAGE = 3
        var BRUSH_TYPE_PAINT = 4    // 填充颜色
        var BRUSH_MYB_DEFAULT_SIZE = 30f    // myb默认笔刷大小
        var BRUSH_ABR_DEFAULT_SIZE = 40f    // abr默认笔刷大小
    }
}
