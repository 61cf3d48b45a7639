/*
 * Keeps a LUT colour filter in place across surface changes. Attaching to an element render
 * registers onSurfaceChange on its core render, and detaching unregisters it. On a surface change,
 * once the native effect exists, the old colour filter is removed and a new one is added with
 * parameters rebuilt from the effect. The returned id is kept only when it is positive.
 */
package com.brareto.engine.avu.effect.lut

import com.brareto.engine.avu.effect.EFFECT_INIT_ID
import com.brareto.engine.avu.effect.buildGLSDKShaderFilterParamArray
import com.brareto.engine.avu.effect.getAvuCoreRender
import com.brareto.engine.avu.effect.getAvuEle
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffectRender
import com.brareto.engine.avu.element.AVUElementRender
import com.brareto.engine.avu.element.getAvuCoreRender
import com.brareto.engine.base.render.GLSurface
import com.valtara.time3d.render.GLSDKInterface

class LutEffectRender(effect: LutEffect) : DynamicParameterEffectRender(effect) {

    override fun onAttachElementRender(elementRender: AVUElementRender<*>) {
        super.onAttachElementRender(elementRender)
        // Registration here and removal in onDetachElementRender both pass ::onSurfaceChange bound
        // to this render.
        elementRender.getAvuCoreRender()?.addOnSurfaceChangeListener(::onSurfaceChange)
    }

    override fun onDetachElementRender(elementRender: AVUElementRender<*>) {
        super.onDetachElementRender(elementRender)
        elementRender.getAvuCoreRender()?.removeOnSurfaceChangeListener(::onSurfaceChange)
    }

    private fun onSurfaceChange(surface: GLSurface<*>) {
        val element = getAvuEle() ?: return
        val renderContext = getAvuCoreRender() ?: return
        if (!isAVUCoreEffectCreated) return
        // Recreate the color filter for the new surface
        renderContext.requireSDKCore { api ->
            api.removeColorFilter(element.jniUid, effectJniId)
            // The id is reset first, so if addColorFilter returns 0 or less, the effect holds
            // EFFECT_INIT_ID rather than the removed filter's id.
            effectJniId = EFFECT_INIT_ID
            api.addColorFilter(
                element.jniUid,
                effect.effectType,
                effect.buildGLSDKShaderFilterParamArray()
            ).takeIf { it > 0 }?.let { effectJniId = it }
        }
    }

}
