/*
 * Attaches an engine LUT effect to a picture element as soon as it is constructed. The path and
 * strength setters update the effect and then request a render. The visibility setter only changes
 * the flag and requests no render, and remove detaches the effect from the element.
 */
package com.brareto.wallpaper.inter.impl

import com.brareto.engine.avu.effect.lut.LutEffect
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.wallpaper.inter.ILutEffect

class LutEffectImpl(private val avuProject: AVUProject, private val picElement: AVUElement<*, *>) :
    ILutEffect {

    val lutEffect = LutEffect()

    init {
        picElement.addEffect(lutEffect)
    }

    override fun setPath(path: String) {
        lutEffect.setLookupTexture(path)
        avuProject.coreRender.requestRender()
    }

    override fun setStrength(strength: Float) {
        lutEffect.setLutStrength(strength)
        avuProject.coreRender.requestRender()
    }

    override fun setVisible(visible: Boolean) {
        lutEffect.visible = visible
    }

    override fun remove() {
        picElement.removeEffect(lutEffect)
    }
}
