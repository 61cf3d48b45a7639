/*
 * A callback that receives a horizontal timeline scroll offset along with a fromUser flag.
 */
package com.brareto.wallpaper.widget.timeline

interface TimelineHorizontalScrollListener {
    fun onScrolled(offsetX: Int, fromUser: Boolean)
}
