/*
 * Deprecated contract for a swing effect. It is configured by amplitude and reverse share, axis,
 * root and starting directions, node count, cycle length and per-chain initial points.
 */
package com.brareto.wallpaper.inter

import android.graphics.PointF

/**
 * 摇摆效果
 */
@Deprecated(message = "旧版摇摆特效、已弃用")
interface ISwingEffect {
    /**
     * 反向摇摆角度占比
     */
    var reverseAmplitude: Int
    /**
     * 根节点方向
     */
    var rootDirection: RootDirection
    /**
     * 摇摆初始方向
     */
    var swingInitDirection: SwingInitDirection
    var isVisibility: Boolean // 是否显示
    /**
     * 可摇摆链数量
     */
    var nodeCount: Int
    /**
     * reverseAmplitude gives the share of this angle used for the reverse swing.
     */
    var amplitude: Int
    var axis: SwingAxis
    var cycleTimeMs: Long // 周期时间，ms

    /**
     * 设置初始点位
     */
    fun setInitPointList(
        points: ArrayList<ArrayList<PointF>>,
        isFromUser: Boolean
    )
}
