/*
 * Holds a fixed catalogue of blend-mode entries and serves it two ways: grouped under labels for a
 * picker, and as one flat list used for lookups. Each entry is a BlendBean built from a numeric
 * type code, a preview image address and a display name. The codes fall in 0–2, 24–25 and 100–124.
 * Both public lists are rebuilt on every call from the same shared constants. Callers may
 * therefore change a returned list without touching the catalogue, while the BlendBean objects
 * inside are shared. getBlendNameByType searches only the flat list, so only entries placed there
 * can be resolved by code.
 */
package com.brareto.wallpaper.utils

import androidx.core.util.Pair

class BlendUtil {
    companion object {
        /**
         * Code 0's display name equals the default that getBlendNameByType returns when no code
         * matches.
         */
        private val BLEND_NORMAL = BlendBean(0, "http://cdn.example/blend_无.webp", "正常")

        /**
         * Codes 1, 2 and 24 have an empty image address and appear only in getAllBlendTypeList,
         * never in a group of blendTypeList.
         */
        private val BLEND_ADD = BlendBean(1, "", "蒙版相加")
        private val BLEND_DEC = BlendBean(2, "", "蒙版相减")

        private val BLEND_SHADE_ALPHA = BlendBean(24, "", "遮罩透明度")
        private val BLEND_SHADE_LUMINANCE =
            BlendBean(25, "", "遮罩亮度")

        /**
         * Codes 100–124 run without gaps across the five named groups: 100–104, 105–109, 110–116,
         * 117–120 and 121–124. A new mode needs an unused code, since getBlendNameByType matches
         * on the code alone.
         */
        private val BLEND_NEW_darken =
            BlendBean(100, "http://cdn.example/blend_变暗.webp", "变暗")
        private val BLEND_NEW_multiply =
            BlendBean(101, "http://cdn.example/blend_变暗.webp", "正片叠底")
        private val BLEND_NEW_colorBurn = BlendBean(
            102, "http://cdn.example/blend_颜色加深.webp", "颜色加深"
        )
        private val BLEND_NEW_linearBurn = BlendBean(
            103, "http://cdn.example/blend_线性加深.webp", "线性加深"
        )
        private val BLEND_NEW_darkerColor =
            BlendBean(104, "http://cdn.example/blend_深色.webp", "深色")

        //———————————变亮————————————————
        private val BLEND_NEW_lighten =
            BlendBean(105, "http://cdn.example/blend_变亮.webp", "变亮")
        private val BLEND_NEW_screen =
            BlendBean(106, "http://cdn.example/blend_变暗.webp", "滤色")
        private val BLEND_NEW_colorDodge =
            BlendBean(107, "http://cdn.example/blend_颜色减淡.webp", "颜色减淡")
        private val BLEND_NEW_linearDodge =
            BlendBean(108, "http://cdn.example/blend_线性减淡.webp", "线性减淡")
        private val BLEND_NEW_lighterColor =
            BlendBean(109, "http://cdn.example/blend_浅色.webp", "浅色")

        //———————————饱和度————————————————
        private val BLEND_NEW_overlay =
            BlendBean(110, "http://cdn.example/blend_叠加.webp", "叠加")
        private val BLEND_NEW_softLight =
            BlendBean(111, "http://cdn.example/blend_柔光.webp", "柔光")
        private val BLEND_NEW_hardLight =
            BlendBean(112, "http://cdn.example/blend_强光.webp", "强光")
        private val BLEND_NEW_vividLight =
            BlendBean(113, "http://cdn.example/blend_亮光.webp", "亮光")
        private val BLEND_NEW_linearLight =
            BlendBean(114, "http://cdn.example/blend_变暗.webp", "线性光")
        private val BLEND_NEW_pinLight =
            BlendBean(115, "http://cdn.example/blend_变暗.webp", "点光")
        private val BLEND_NEW_hardMix =
            BlendBean(116, "http://cdn.example/blend_变暗.webp", "实色混合")

        //———————————差值————————————————
        private val BLEND_NEW_difference =
            BlendBean(117, "http://cdn.example/blend_差值.webp", "差值")
        private val BLEND_NEW_exclusion =
            BlendBean(118, "http://cdn.example/blend_排除.webp", "排除")
        private val BLEND_NEW_subtract =
            BlendBean(119, "http://cdn.example/blend_变暗.webp", "减去")
        private val BLEND_NEW_divide =
            BlendBean(120, "http://cdn.example/blend_变暗.webp", "划分")

        //———————————颜色————————————————
        private val BLEND_NEW_hue =
            BlendBean(121, "http://cdn.example/blend_色相.webp", "色相")
        private val BLEND_NEW_color =
            BlendBean(122, "http://cdn.example/blend_颜色.webp", "颜色")
        private val BLEND_NEW_saturation =
            BlendBean(123, "http://cdn.example/blend_饱和度.webp", "饱和度")
        private val BLEND_NEW_luminosity =
            BlendBean(124, "http://cdn.example/blend_亮度.webp", "亮度")


        /**
         * A group with one entry, so the picker still shows the code-0 mode under its own label.
         */
        private fun getNormalTypeList(): ArrayList<BlendBean> {
            val blendBeans: ArrayList<BlendBean> = ArrayList()
            blendBeans.add(BLEND_NORMAL)
            return blendBeans
        }

        //——————————变暗————————————
        private fun getDarkenTypeList(): ArrayList<BlendBean> {
            // Entries are shown in the order they are added here; this group covers codes 100–104.
            val blendBeans: ArrayList<BlendBean> = ArrayList()
            blendBeans.add(BLEND_NEW_darken)
            blendBeans.add(BLEND_NEW_multiply)
            blendBeans.add(BLEND_NEW_colorBurn)
            blendBeans.add(BLEND_NEW_linearBurn)
            blendBeans.add(BLEND_NEW_darkerColor)
            return blendBeans
        }

        //———————————颜色————————————————
        private fun getColorTypeList(): ArrayList<BlendBean> {
            val blendBeans: ArrayList<BlendBean> = ArrayList()
            blendBeans.add(BLEND_NEW_hue)
            blendBeans.add(BLEND_NEW_color)
            blendBeans.add(BLEND_NEW_saturation)
            blendBeans.add(BLEND_NEW_luminosity)
            return blendBeans
        }

        //———————————变亮————————————————
        private fun getLightenTypeList(): ArrayList<BlendBean> {
            val blendBeans: ArrayList<BlendBean> = ArrayList()
            blendBeans.add(BLEND_NEW_lighten)
            blendBeans.add(BLEND_NEW_screen)
            blendBeans.add(BLEND_NEW_colorDodge)
            blendBeans.add(BLEND_NEW_linearDodge)
            blendBeans.add(BLEND_NEW_lighterColor)
            return blendBeans
        }

        //———————————差值————————————————
        private fun getDiffTypeList(): ArrayList<BlendBean> {
            val blendBeans: ArrayList<BlendBean> = ArrayList()
            blendBeans.add(BLEND_NEW_difference)
            blendBeans.add(BLEND_NEW_exclusion)
            blendBeans.add(BLEND_NEW_subtract)
            blendBeans.add(BLEND_NEW_divide)
            return blendBeans
        }

        //———————————饱和度————————————————
        private fun getSaturationTypeList(): ArrayList<BlendBean> {
            val blendBeans: ArrayList<BlendBean> = ArrayList()
            blendBeans.add(BLEND_NEW_overlay)
            blendBeans.add(BLEND_NEW_softLight)
            blendBeans.add(BLEND_NEW_hardLight)
            blendBeans.add(BLEND_NEW_vividLight)
            blendBeans.add(BLEND_NEW_linearLight)
            blendBeans.add(BLEND_NEW_pinLight)
            blendBeans.add(BLEND_NEW_hardMix)
            return blendBeans
        }

        /**
         * Rebuilt on every read, so each access allocates six new Pairs and lists; a caller
         * reading it repeatedly should keep one copy. The first value of each Pair is the group
         * label and the second holds its entries. The group order (正常, 变暗, 颜色, 变亮, 差值, 饱和度)
         * differs from code order, so the 121–124 group comes third.
         */
        @JvmStatic
        val blendTypeList: ArrayList<Pair<String, ArrayList<BlendBean>>>
            get() {
                val blendBeans = java.util.ArrayList<Pair<String, ArrayList<BlendBean>>>()
                blendBeans.add(androidx.core.util.Pair("正常", getNormalTypeList()))
                blendBeans.add(androidx.core.util.Pair("变暗", getDarkenTypeList()))
                blendBeans.add(androidx.core.util.Pair("颜色", getColorTypeList()))
                blendBeans.add(androidx.core.util.Pair("变亮", getLightenTypeList()))
                blendBeans.add(androidx.core.util.Pair("差值", getDiffTypeList()))
                blendBeans.add(androidx.core.util.Pair("饱和度", getSaturationTypeList()))
                return blendBeans
            }

        /**
         * Flat list of 29 entries: code 0, then codes 1, 2 and 24, then 100–124 in ascending
         * order. It is the only list getBlendNameByType searches, so an entry left out here cannot
         * be named by code.
         */
        @JvmStatic
        fun getAllBlendTypeList(): ArrayList<BlendBean> {
            val blendBeans: ArrayList<BlendBean> = ArrayList()
            blendBeans.add(BLEND_NORMAL)
            blendBeans.add(BLEND_ADD)
            blendBeans.add(BLEND_DEC)
            blendBeans.add(BLEND_SHADE_ALPHA)
            blendBeans.add(BLEND_NEW_darken)
            blendBeans.add(BLEND_NEW_multiply)
            blendBeans.add(BLEND_NEW_colorBurn)
            blendBeans.add(BLEND_NEW_linearBurn)
            blendBeans.add(BLEND_NEW_darkerColor)
            blendBeans.add(BLEND_NEW_lighten)
            blendBeans.add(BLEND_NEW_screen)
            blendBeans.add(BLEND_NEW_colorDodge)
            blendBeans.add(BLEND_NEW_linearDodge)
            blendBeans.add(BLEND_NEW_lighterColor)
            blendBeans.add(BLEND_NEW_overlay)
            blendBeans.add(BLEND_NEW_softLight)
            blendBeans.add(BLEND_NEW_hardLight)
            blendBeans.add(BLEND_NEW_vividLight)
            blendBeans.add(BLEND_NEW_linearLight)
            blendBeans.add(BLEND_NEW_pinLight)
            blendBeans.add(BLEND_NEW_hardMix)
            blendBeans.add(BLEND_NEW_difference)
            blendBeans.add(BLEND_NEW_exclusion)
            blendBeans.add(BLEND_NEW_subtract)
            blendBeans.add(BLEND_NEW_divide)
            blendBeans.add(BLEND_NEW_hue)
            blendBeans.add(BLEND_NEW_color)
            blendBeans.add(BLEND_NEW_saturation)
            blendBeans.add(BLEND_NEW_luminosity)
            return blendBeans
        }

        /**
         * Walks the whole flat list and keeps the last match; with unique codes that is the only
         * match. Example: 113 yields 亮光, while 999 or any code missing from getAllBlendTypeList
         * falls through to 正常. Each call rebuilds the 29-entry list first.
         */
        fun getBlendNameByType(type: Int): String {
            var blendMode = "正常"
            for (bean in getAllBlendTypeList()) {
                if (bean.id == type) {
                    blendMode = bean.name
                }
            }
            return blendMode
        }
    }
}
