/*
 * Guide-line thresholds: degrees from a right angle, and pixels from the centre.
 */
@file:JvmName("BoundViewKt")

package com.brareto.effectui.glview

val AUTO_TO_RIGHT_ROTATE = 5
val AUTO_TO_CENTER_DISTANCE = 20
