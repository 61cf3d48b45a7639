/*
 * Ruler line sizes, line width and frame rate, private to this file.
 */
@file:JvmName("TimelineCalibrationViewKt")

package com.brareto.wallpaper.widget.timeline.impl

private const val LONG_LINE_SIZE = 16

private const val SHORT_LINE_SIZE = 4

private const val LINE_WIDTH = 1

private const val FPS = 30
