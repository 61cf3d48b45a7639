/*
 * Defines key-frame operations: test a horizontal position, add a key frame at a time, or remove
 * one by index.
 */
package com.brareto.wallpaper.widget.timeline

interface ITimeKeyFrame {

    fun canAddKeyFrame(x: Float): Boolean

    fun addKeyFrame(time: Long): Boolean

    fun removeKeyFrame(pos: Int)
}
