/*
 * Builds the font categories shown by the font picker and the ordered font list of each.
 * getSupportGroup creates five groups in a fixed order. For each one, createGroup sets the type
 * constant and a localized name, and every group except GROUP_MINE is then filled from
 * getSupportFontTypes. Names are read from the application's string resources at the moment of the
 * call, and each call builds new lists, so callers share nothing.
 */
package com.brareto.wallpaper.ui.dialog.font.typeface

import androidx.annotation.StringRes
import com.brareto.utils_standard.util.Utils
import com.brareto.wallpaper.R

/**
 * One category in the picker: the type constant it was built for, its display name and its fonts.
 * A new instance has type 0, an empty font list and a null name until createGroup and
 * getSupportGroup fill them in.
 */
class GroupFontType {
    /**
     * 分组类型，对应GroupFontType中的常量
     */
    var groupType = 0

    /**
     * 下级字体列表
     */
    var fontTypeList: List<FontType> = ArrayList()

    /**
     * 分组名称
     */
    var groupName: String? = null

    /**
     * The five group constants run from 0 to 4 and are the only values that createGroup and
     * getSupportFontTypes recognise; any other number yields a null name and an empty font list.
     */
    companion object {
        /**
         * 本地存在的字体
         */
        const val GROUP_MINE = 0

        /**
         * 常规字体
         */
        const val GROUP_REGULAR = 1

        /**
         * 创意字体样式
         */
        const val GROUP_CREATIVE = 2

        /**
         * 汉语毛笔
         */
        const val GROUP_BRUSH = 3

        /**
         * 国外字体
         */
        const val GROUP_FOREIGN = 4

        /**
         * Returns exactly five groups, so a group's index in the list equals its constant; for
         * example, index 3 holds GROUP_BRUSH with its 7 fonts. The application must already be
         * available, because every name is looked up through getString.
         */
        fun getSupportGroup(): List<GroupFontType> {
            val fontTypes: MutableList<GroupFontType> = ArrayList()
            //我的字库，字库列仅是展示项，单独展示
            fontTypes.add(createGroup(GROUP_MINE))

            //常规字体
            val fontTypeRegular = createGroup(GROUP_REGULAR)
            // Assigning the result replaces the empty default list and keeps the order in which
            // getSupportFontTypes lists the fonts, which is the order the picker shows.
            fontTypeRegular.fontTypeList =
                getSupportFontTypes(GROUP_REGULAR)
            fontTypes.add(fontTypeRegular)

            //创意字体
            val fontTypeCreative = createGroup(GROUP_CREATIVE)
            fontTypeCreative.fontTypeList =
                getSupportFontTypes(GROUP_CREATIVE)
            fontTypes.add(fontTypeCreative)

            //汉子毛笔字体
            val fontTypeBrush = createGroup(GROUP_BRUSH)
            fontTypeBrush.fontTypeList =
                getSupportFontTypes(GROUP_BRUSH)
            fontTypes.add(fontTypeBrush)

            //外文字体
            val fontTypeForeign = createGroup(GROUP_FOREIGN)
            fontTypeForeign.fontTypeList =
                getSupportFontTypes(GROUP_FOREIGN)
            fontTypes.add(fontTypeForeign)
            return fontTypes
        }

        /**
         * Sets the type, then picks the matching string resource; the when has no else branch, so
         * an unrecognised type leaves groupName null.
         */
        private fun createGroup(groupType: Int): GroupFontType {
            val group = GroupFontType()
            group.groupType = groupType
            when (groupType) {
                GROUP_MINE -> group.groupName = getString(R.string.wallpaper_font_lut_me)
                GROUP_REGULAR -> group.groupName = getString(R.string.wallpaper_font_group_name_regular)
                GROUP_CREATIVE -> group.groupName =
                    getString(R.string.wallpaper_font_group_name_creative)

                GROUP_BRUSH -> group.groupName =
                    getString(R.string.wallpaper_font_group_name_chinese_brush)

                GROUP_FOREIGN -> group.groupName =
                    getString(R.string.wallpaper_font_group_name_english)
            }
            return group
        }

        /**
         * Resolves against the application context from Utils.getApp rather than an activity, so
         * groups can be built without a screen, and the text follows the application's current
         * resources.
         */
        private fun getString(@StringRes id: Int): String {
            val application = Utils.getApp()
            return application.getString(id)
        }

        /**
         * Returns a new mutable list on every call, so a caller that edits it leaves later calls
         * unchanged. The groups hold 19 regular, 17 creative, 7 brush and 27 foreign fonts.
         * GROUP_MINE and any unknown type match no branch and come back empty.
         */
        fun getSupportFontTypes(groupType: Int): MutableList<FontType> {
            val fontTypeList: MutableList<FontType> = ArrayList()
            when (groupType) {
                GROUP_REGULAR -> fontTypeList.addAll(
                    listOf(
                        FontType.F_LEGEND,
                        FontType.F_SQUARE,
                        FontType.F_FLY_SONG,
                        FontType.F_JIANG_OBLIQUE_100,
                        FontType.F_JIANG_OBLIQUE_300,
                        FontType.F_JIANG_OBLIQUE_700,
                        FontType.F_JIANG_MOON_500,
                        FontType.F_JIANG_BOSOM_400,
                        FontType.F_POLAR_SHADOW,
                        FontType.F_SY_BOLD,
                        FontType.F_SY_EXTRA_LIGHT,
                        FontType.F_SY_LIGHT,
                        FontType.F_SY_REGULAR,
                        FontType.F_SS_BOLD,
                        FontType.F_SS_EXTRA_LIGHT,
                        FontType.F_SS_MEDIUM,
                        FontType.F_ASK_LIBRARY,
                        FontType.F_AUSPICIOUS_SONG,
                        FontType.F_LITERATURE_BLACK
                    )
                )

                GROUP_CREATIVE -> fontTypeList.addAll(
                    listOf(
                        FontType.F_JP,
                        FontType.F_CONFUSED,
                        FontType.F_HANDSOME,
                        FontType.F_BEAUTY,
                        FontType.F_W04,
                        FontType.F_PIG_MO,
                        FontType.F_OLIVE,
                        FontType.F_POINT_RECT,
                        FontType.F_POINT_ROUND,
                        FontType.F_SUPER_SLIM,
                        FontType.F_NINJA_BLACK,
                        FontType.F_THUNDER,
                        FontType.F_GUAN_ZHI,
                        FontType.F_KANG,
                        FontType.F_BAGUETTE,
                        FontType.F_CRUSH_ZERO,
                        FontType.F_YOUTH
                    )
                )

                GROUP_BRUSH -> fontTypeList.addAll(
                    listOf(
                        FontType.F_CLOUD,
                        FontType.F_MA_REGULAR_SCRIPT,
                        FontType.F_HANDWRITTEN_QIAN,
                        FontType.F_YUAN,
                        FontType.F_CURSIVE,
                        FontType.F_THREE_INK,
                        FontType.F_NEW_IDEA
                    )
                )

                GROUP_FOREIGN -> fontTypeList.addAll(
                    listOf(
                        FontType.F_BEY_NO,
                        FontType.F_MODER_NIA,
                        FontType.F_CLICK_UPER,
                        FontType.F_AKUILAH,
                        FontType.F_CHERRY_AI,
                        FontType.F_ALWAYS_HERE,
                        FontType.F_COURIER,
                        FontType.F_AI_YZQ8Y,
                        FontType.F_BANGERS,
                        FontType.F_ANSLEY_DISPLAY,
                        FontType.F_EDGE_GALAXY,
                        FontType.F_BREAK,
                        FontType.F_DIN_LIGHT,
                        FontType.F_DIN_MEDIUM,
                        FontType.F_DAN_DISNEY,
                        FontType.F_ANDERS,
                        FontType.F_BRAVE,
                        FontType.F_AKRONIM,
                        FontType.F_ARIGATOU,
                        FontType.F_ABSTRACT_GROOVY,
                        FontType.F_AMONG_U,
                        FontType.F_MANGO,
                        FontType.F_AAR,
                        FontType.F_ROYAL,
                        FontType.F_ARCHISTICO,
                        FontType.F_DIN_PRO_LIGHT,
                        FontType.F_DIN_PRO_BOLD
                    )
                )
            }
            return fontTypeList
        }
    }
}
