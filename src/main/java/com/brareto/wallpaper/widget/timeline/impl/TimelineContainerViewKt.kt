/*
 * Shared timeline constants. CENTER_LINE_COLOR is parsed into the line paint of
 * TimelineCalibrationView.
 */
@file:JvmName("TimelineContainerViewKt")

package com.brareto.wallpaper.widget.timeline.impl

const val CENTER_LINE_TO_CALIBRATION_TOP = false

const val TIME_SIZE_DEFAULT = 50

const val CENTER_LINE_WIDTH = 1

// 中间轴颜色
const val CENTER_LINE_COLOR = "#FFD32E"

// 滚动时是否自动对齐标尺
const val AUTO_ALIGN_CALIBRATION = false

const val TIME_SCALE_MIN = 0.4f
const val TIME_SCALE_MAX = 3f
