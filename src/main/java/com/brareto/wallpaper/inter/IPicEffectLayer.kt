package com.brareto.wallpaper.inter

import androidx.annotation.ColorInt
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.effect.imgcut.ImgCutoutEffect
import com.brareto.engine.avu.element.MirrorType
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.inter.impl.ElementImpl

/**
 * 提供图层类的通用方法
 */
interface IPicEffectLayer : IEffectsLayer {

    /**
     * 新增底色
     */
    fun setFillColor(@ColorInt color: Int)

    /**
     * 新增翻转
     */
    fun flip(mirrorType: MirrorType)

    /**
     * 删除蒙版
     */
    fun delShapeMask()

    /**
     * 添加蒙版
     */
    suspend fun addShapeMask(shape: String): ElementImpl?

    /**
     * 复制图层
     */
    suspend fun copy(parentElement: AVUGroupElement?): EffectsLayerImpl

    /**
     * 增加颜色滤镜
     *
     * @param effectId 特效id
     */
    fun createColorFilter(effectId: Int, success: (dynamicParameterEffect: DynamicParameterEffect) -> Unit)

    /**
     * 创建颜色描边
     */
    suspend fun createColorStrokeFilter(): DynamicParameterEffect?

    /**
     * 设置描边参数
     */
    fun setColorStrokeParam(size: String?, color: String?)

    /**
     * 更新颜色滤镜
     * @param color 混合颜色
     * @param threshold 颜色覆盖范围
     * @param feather 颜色羽化范围
     * @param defringe 颜色去除范围
     * @param invert 颜色反转范围
     */
    fun updateColorFilter(
        @ColorInt color: Int?,
        threshold: Float? = null,
        feather: Float? = null,
        defringe: Int? = null,
        invert: Int? = null,
    )

    /**
     * 移除颜色滤镜
     */
    fun removeColorFilter()

    /**
     * 获取颜色滤镜参数
     */
    fun getColorFilter(): DynamicParameterEffect?

    /**
     * 移除摇摆
     */
    fun removeSwingEffect()

    /**
     * 获取描边滤镜参数
     */
    fun getColorStrokeParam(callback: (size: String?, color: String?) -> Unit)

    /**
     * 加入抠图
     */
    fun addImgCut(success: (imgCutoutEffect: ImgCutoutEffect) -> Unit)

    /**
     * 抠图参数调整
     */
    fun updateImgCut(cutImgPath: String, segment: String?)

    /**
     * 移除抠图
     */
    fun removeImgCut()
}
