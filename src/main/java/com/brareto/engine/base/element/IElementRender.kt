/*
 * Describes a drawable renderer bound to one element. It gets that element's data changes by field
 * name.
 */
package com.brareto.engine.base.element

import com.brareto.engine.base.render.IDrawable
import com.brareto.engine.base.render.IRenderer

interface IElementRender<CR : IRenderer> : IDrawable<CR> {

    fun <V> onEleDataChange(name: String, value: V)

    val element: IElement<CR>
}
