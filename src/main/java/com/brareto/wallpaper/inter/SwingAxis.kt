/*
 * Names three axes, X, Y and Z, as plain enum values without behaviour.
 */
package com.brareto.wallpaper.inter

enum class SwingAxis {
    X, Y, Z
}
