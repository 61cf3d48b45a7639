/*
 * Removes the point-swing effect from an effects layer and then runs the supplied follow-up
 * callback.
 */
package com.brareto.wallpaper

import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl

internal class MainMenuRemovePointSwingThen(
    private val layer: ILayer,
    private val call: () -> Unit,
) : () -> Unit {
    /**
     * layer must be an EffectsLayerImpl, because the cast is unchecked. The follow-up runs only
     * after the removal returns.
     */
    override fun invoke() {
        (layer as EffectsLayerImpl).removePointSwingEffect()
        call()
    }
}
