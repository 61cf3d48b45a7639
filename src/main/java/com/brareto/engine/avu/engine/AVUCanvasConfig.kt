/*
 * Holds mutable canvas settings (frame rate, aspect ratio and resolution tier), defaulting to 30
 * fps, 9:16 and P1080, while the nested enums supply each option's numbers and lazily derived
 * ratio values and labels.
 */
package com.brareto.engine.avu.engine

data class AVUCanvasConfig(var fps: Int = 30, var ratio: AspectRatio =
    AspectRatio.RATIO_9_16, var resolution: Resolution = Resolution.P1080) {

    /**
     * In every tier resolution equals maxHeight, the longer side, and MAX sets all three fields to
     * Int.MAX_VALUE.
     */
    enum class Resolution(val resolution: Int, val maxWidth: Int, val maxHeight: Int) {
        P720(1280, 720, 1280),
        P480(854, 480, 854),
        P1080(1920, 1080, 1920),
        K2(2560, 1440, 2560),
        MAX(Int.MAX_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
    }

    enum class AspectRatio(val width: Float, val height: Float) {
        RATIO_CUSTOMIZE(-1f, -1f),
        RATIO_1_1(1f, 1f),
        RATIO_3_4(3f, 4f),
        RATIO_4_3(4f, 3f),
        RATIO_9_16(9f, 16f),
        RATIO_16_9(16f, 9f);

        /**
         * Computed once per constant: RATIO_9_16 gives 9 / 16 = 0.5625, while RATIO_CUSTOMIZE
         * returns -1 rather than dividing -1 by -1, which would give 1.
         */
        val ratioValue: Float by lazy {
            if (this == RATIO_CUSTOMIZE) {
                -1f
            } else {
                width / height
            }
        }

        /**
         * Truncates both floats to Int, so RATIO_4_3 gives "4:3"; RATIO_CUSTOMIZE gets an empty
         * string here but a fixed label in the debug text.
         */
        val ratioValueText: String by lazy {
            if (this == RATIO_CUSTOMIZE) {
                ""
            } else {
                "${width.toInt()}:${height.toInt()}"
            }
        }

        val ratioValueDebugText: String by lazy {
            if (this == RATIO_CUSTOMIZE) {
                "自定义比例"
            } else {
                "${width.toInt()}:${height.toInt()}"
            }
        }
    }
}
