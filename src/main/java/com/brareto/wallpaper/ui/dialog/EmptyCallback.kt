/*
 * A no-argument callback that does nothing when invoked.
 */
package com.brareto.wallpaper.ui.dialog

object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
