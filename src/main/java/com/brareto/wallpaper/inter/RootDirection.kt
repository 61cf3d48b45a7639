/*
 * Four edge directions; isHorizontal is true only for LEFT and RIGHT.
 */
package com.brareto.wallpaper.inter

enum class RootDirection {
    LEFT, RIGHT, TOP, BOTTOM;

    fun isHorizontal() = this == LEFT || this == RIGHT

}
