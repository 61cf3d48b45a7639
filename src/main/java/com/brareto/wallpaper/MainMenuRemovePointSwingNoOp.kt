/*
 * An empty no-argument callback for call sites that need a completion action but have nothing to
 * run.
 */
package com.brareto.wallpaper

internal object MainMenuRemovePointSwingNoOp : () -> Unit {
    override fun invoke() {}
}
