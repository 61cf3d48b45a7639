/*
 * Takes an effect parameter list and ignores it. Use it where a parameters callback is required
 * but no handling is needed.
 */
package com.brareto.wallpaper

import com.brareto.engine.avu.effect.AVUEffectParam

internal object MainMenuEmptyEffectParams : (List<AVUEffectParam>) -> Unit {
    override fun invoke(it: List<AVUEffectParam>) {}
}
