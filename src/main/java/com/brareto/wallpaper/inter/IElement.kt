package com.brareto.wallpaper.inter

import com.brareto.engine.avu.widget.AVUEleBound
import kotlinx.coroutines.CoroutineScope

/**
 * Bounds come through callbacks rather than return values. getElementBound runs in the given
 * coroutine scope, and addElementBoundChangeListener registers for later changes. setScale,
 * setRotate and setRotateCenter take nullable per-axis arguments, so a caller can pass only some
 * axes.
 */
interface IElement {

    /**
     * 设置源文件路径
     */
    fun setSourceFile(filePath: String)

    /**
     * 设置移动
     */
    fun offset(x: Float, y: Float)

    /**
     * 重置移动
     */
    fun resetOffset()

    /**
     * 设置移动
     */
    fun setOffset(x: Float, y: Float)

    /**
     * 获取当前x偏移
     */
    val offsetX: Float

    /**
     * 获取当前y偏移
     */
    val offsetY: Float

    /**
     * 获取当前缩放倍率
     * @return 返回y的缩放倍率
     */
    val scaleY: Float

    /**
     * 获取当前缩放倍率
     * @return 返回x的缩放倍率
     */
    val scaleX: Float

    /**
     * 获取当前缩放倍率
     * @return 返回z的缩放倍率
     */
    val scaleZ: Float

    /**
     * 获取当前Z轴旋转角度
     * @return 返回z轴旋转角度
     */
    val rotateZ: Float

    /**
     * 设置旋转中心
     */
    fun setRotateCenter(
        centerX: Float? = null, centerY: Float? = null, centerZ: Float? = null
    )

    /**
     * 创建关键帧
     */
    fun createEleShapeKeyFrame(): EleShapeKeyFrame?

    /**
     * 透明度
     */
    var alpha: Float

    /**
     * 获取AVUEleBound
     *
     * @param boundCallback 回调，传递eleBound
     */
    fun getElementBound(scope: CoroutineScope, boundCallback: (eleBound: AVUEleBound) -> Unit)

    /**
     * 设置缩放
     */
    fun setScale(scaleX: Float? = null, scaleY: Float? = null, scaleZ: Float? = null)

    /**
     * 设置旋转角度
     */
    fun setRotate(angleX: Float? = null, angleY: Float? = null, angleZ: Float? = null)

    /**
     * 添加边界监听
     */
    fun addElementBoundChangeListener(listener: ((eleBound: AVUEleBound) -> Unit))

    /**
     * 设置滤镜
     */
    fun addFilter(path: String, filterStrength: Float)

    /**
     * 设置滤镜强度
     *
     * @param filterStrength 滤镜强度
     */
    fun changeFilterStrength(filterStrength: Float)

    /**
     * 设置滤镜可见
     *
     * @param visible 是否可见
     */
    fun changeFilterVisible(visible: Boolean)

    /**
     * 移除滤镜
     */
    fun removeFilter()
}
