/*
 * Adapts a no-argument failure callback to createFailure, always passing code -1.
 */
package com.brareto.wallpaper.vm

class EffectsLayerAddEffectFailureCallback(private val createFailure: (code: Int) -> Unit) :
    () -> Unit {
    override fun invoke() {
        createFailure(-1)
    }
}
