/*
 * Takes a PointSwingEffect and ignores it. Use it as a placeholder where a callback of this type
 * is required.
 */
package com.brareto.wallpaper

import com.brareto.engine.avu.effect.super_distortion.PointSwingEffect

internal object MainMenuEmptySuperDistortion : (PointSwingEffect) -> Unit {
    override fun invoke(it: PointSwingEffect) {}
}
