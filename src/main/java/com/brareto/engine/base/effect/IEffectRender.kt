/*
 * Describes a drawable that renders one effect. It links to that effect and to an element renderer
 * that may be null, and it gets element data changes by field name.
 */
package com.brareto.engine.base.effect

import com.brareto.engine.base.element.IElementRender
import com.brareto.engine.base.render.IDrawable
import com.brareto.engine.base.render.IRenderer

interface IEffectRender<CR : IRenderer> : IDrawable<CR> {
    fun <V> onEleDataChange(name: String, value: V)

    /**
     * 具体特效
     */
    val effect: IEffect<CR>

    /**
     * 特效对应的元素绘制器
     */
    val elementRender: IElementRender<CR>?
}
