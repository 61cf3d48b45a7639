/*
 * Two plain enum values, CW and CCW, with no behaviour attached.
 */
package com.brareto.wallpaper.inter

enum class SwingInitDirection {
    CW, CCW
}
