package com.brareto.engine.base.effect

import com.brareto.engine.base.element.IElementData
import com.brareto.engine.base.render.IRenderer

/**
 * 特效接口
 */
interface IEffect<CR : IRenderer> {
    /**
     * 绘制器，该特效具体表现为一个IEffectRender
     */
    val effectRender: IEffectRender<CR>

    /**
     * 数据
     */
    val elementData: IElementData?
}
