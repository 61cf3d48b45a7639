/*
 * A View callback that ignores its argument, for listeners that must be supplied but need no
 * action.
 */
package com.brareto.wallpaper

import android.view.View

internal object MainMenuViewNoOp : (View) -> Unit {
    override fun invoke(it: View) {}
}
