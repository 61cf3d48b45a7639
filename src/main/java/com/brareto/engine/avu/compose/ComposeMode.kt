package com.brareto.engine.avu.compose

/**
 * 合成模式
 */
enum class ComposeMode {
    /** 自定义码率 + 目标输出尺寸，FPS 主导体积 */
    FPS_PRIORITY,
    /** 给定上限分辨率 */
    SIZE_PRIORITY,
    /** 给定目标体积，体积 -> 分辨率 -> 码率 阶梯匹配 */
    AUTO,
    /** 精确输出，不缩放分辨率 */
    EXACT
}
