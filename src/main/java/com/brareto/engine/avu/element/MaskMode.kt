/*
 * Lists mask operations, matte modes and blend modes, each with an integer code. Constants are
 * declared out of numeric order, so ordinal and type differ: SHADE_ALPHA has ordinal 3 but type
 * 24. Store type, not ordinal.
 */
package com.brareto.engine.avu.element

enum class MaskMode(val type: Int) {
    // 无
    MASK_NULL(0),

    // 添加
    MASK_ADD(1),

    // 减去
    MASK_DEC(2),

    // alpha 遮罩
    SHADE_ALPHA(24),

    // 亮度遮罩
    SHADE_LUMINANCE(25),

    // 轮廓遮罩
    CLIP_MODE(27),

    // 变暗
    DARKEN(6),

    DARKER_COLOR(8),

    // 颜色加深
    COLOR_BURN(9),

    // 线性加深
    LINEAR_BURN(10),

    // 色调
    HUE(20),

    // 饱和度
    SATURATION(21),

    // 颜色
    COLOR(22),

    // 发光度
    LUMINANCE(23),

    LIGHT_COLOR(7),

    // 变亮
    LIGHTEN(5),

    // 颜色减淡
    COLOR_DODGE(11),

    // 线性减淡
    LINEAR_DODGE(12),

    // 差异
    DIFF(3),

    // 排除
    EXCLUSION(4),

    // 叠加
    OVERLAY(13),

    // 柔光
    SOFT_LIGHT(14),

    // 强光
    HARD_LIGHT(15),

    // 柔和叠加
    SOFT_OVERLAY(16),

    // 艳光
    VIVID_LIGHT(17),

    // 线性光
    LINEAR_LIGHT(18),

    // 点光
    PIN_LIGHT(19),

    /**
     * Codes 100 to 124 form a second, contiguous blend block, so one blend name can have two
     * codes, such as DARKEN(6) and BLEND_NEW_DARKEN(100).
     */
    BLEND_NEW_DARKEN(100),
    BLEND_NEW_MULTIPLY(101),
    BLEND_NEW_COLOR_BURN(102),
    BLEND_NEW_LINEAR_BURN(103),
    BLEND_NEW_DARKER_COLOR(104),
    BLEND_NEW_LIGHTEN(105),
    BLEND_NEW_SCREEN(106),
    BLEND_NEW_COLOR_DODGE(107),
    BLEND_NEW_LINEAR_DODGE(108),
    BLEND_NEW_LIGHTER_COLOR(109),
    BLEND_NEW_OVERLAY(110),
    BLEND_NEW_SOFT_LIGHT(111),
    BLEND_NEW_HARD_LIGHT(112),
    BLEND_NEW_VIVID_LIGHT(113),
    BLEND_NEW_LINEAR_LIGHT(114),
    BLEND_NEW_PIN_LIGHT(115),
    BLEND_NEW_HARD_MIX(116),
    BLEND_NEW_DIFFERENCE(117),
    BLEND_NEW_EXCLUSION(118),
    BLEND_NEW_SUBTRACT(119),
    BLEND_NEW_DIVIDE(120),
    BLEND_NEW_HUE(121),
    BLEND_NEW_COLOR(122),
    BLEND_NEW_SATURATION(123),
    BLEND_NEW_LUMINOSITY(124);

    companion object {
        /**
         * Scans values() linearly and returns the first match. An undeclared code such as 26
         * yields MASK_NULL, just like code 0.
         */
        fun getByType(type: Int): MaskMode {
            values().forEach {
                if (it.type == type) return it
            }
            return MASK_NULL
        }
    }
}
