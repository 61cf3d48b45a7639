/*
 * Takes a SwingEffect and ignores it. Use it as a placeholder where a callback of this type is
 * required.
 */
package com.brareto.wallpaper

import com.brareto.engine.avu.effect.swing.SwingEffect

internal object MainMenuEmptySwing : (SwingEffect) -> Unit {
    override fun invoke(it: SwingEffect) {}
}
