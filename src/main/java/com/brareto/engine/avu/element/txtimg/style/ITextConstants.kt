/*
 * Shared compile-time constants for text-image styling: a 600 by 600 reference size, a 60 frame
 * rate, a text size ratio, integer codes for mask text animations, and string codes for shadow
 * type and horizontal and vertical alignment. The animation codes run from 0 for none to 4, and
 * the shadow codes from "0" for none to "3". In both alignment sets, "1" means centre. Callers
 * compare stored values against these constants directly.
 */
package com.brareto.engine.avu.element.txtimg.style

interface ITextConstants {
    companion object {
        const val RELATE_WIDTH = 600
        const val RELATE_HEIGHT = 600
        const val FRAME_PER_SECOND_HIGH = 60
        const val MAX_ZHISHIDENG_TIME = 75f
        const val TEXT_SIZE_RATIO = 0.6f

        /**
         * 无动画
         */
        const val MASK_TXT_NORMAL = 0

        /**
         * 旋转动画
         */
        const val MASK_TXT_ROTATE = 1

        /**
         * 整行向右
         */
        const val MASK_TXT_MOVE_RIGHT = 2

        /**
         * 逐字向下
         */
        const val MASK_TXT_MOVE_DOWN = 3

        /**
         * 霓虹灯动画
         */
        const val MASK_TXT_LOOPER = 4


        /**
         * 无阴影
         */
        const val SHADOW_TYPE_NONE = "0"

        /**
         * 点阴影
         */
        const val SHADOW_TYPE_DOT = "1"

        /**
         * 实体阴影
         */
        const val SHADOW_TYPE_SOLD = "2"

        /**
         * 灯光阴影
         */
        const val SHADOW_TYPE_LIGHT = "3"

        // 居中
        const val TEXT_ALIGN_CENTER = "1"

        // 居左
        const val TEXT_ALIGN_LEFT = "2"

        // 居右
        const val TEXT_ALIGN_RIGHT = "3"

        //居中
        const val VERTICAL_ALIGN_CENTER = "1"

        //居上
        const val VERTICAL_ALIGN_TOP = "2"

        //居下
        const val VERTICAL_ALIGN_BOTTOM = "3"
    }
}
