/*
 * Describes an effect bound to an AVUElement: its numeric id, display and mask settings, and
 * tables of default parameter values and ordering. Implementations hand parameter lists to
 * callbacks instead of returning them. sourceDir is derived from effectId through FileManager.
 * updateParamValue passes one edited parameter on to the engine's updateValue extension.
 */
package com.brareto.wallpaper.inter

import com.brareto.engine.avu.draft.ext.updateValue
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.element.AVUElement
import com.brareto.wallpaper.utils.FileManager

interface IWallpaperEffect {
    val element: AVUElement<*, *>
    val effectId: Int
    /**
     * This getter recomputes the path from effectId on every read; nothing is cached.
     */
    val sourceDir: String
        get() = FileManager.getEffectSourceDir(effectId.toString()).absolutePath

    var effectName: String?

    var isVisible: Boolean

    /**
     * 参考文件
     */
    var guideId: String?

    /**
     * 预览图
     */
    val previewImg: String?

    /**
     * 是否支持蒙版
     */
    var isSupportMask: Boolean

    /**
     * 蒙版图
     */
    var maskPicFile: String?

    /**
     * 延展模式
     */
    var extentMask: String?

    //默认参数
    var defaultParamValue: List<LinkedHashMap<String,String>>?

    //默认参数排序
    var paramSortValue: List<LinkedHashMap<String,String>>?

    fun getEffectParams(block: (List<AVUEffectParam>) -> Unit)
    fun getAllEffectParams(block: (List<AVUEffectParam>) -> Unit)

    fun updateParamValue(param: AVUEffectParam) {
        updateValue(param)
    }

    fun onDestroy()
}
