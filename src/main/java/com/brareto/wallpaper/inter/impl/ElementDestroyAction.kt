/*
 * Lets an element's onDestroy be passed as a plain no-argument callback.
 */
package com.brareto.wallpaper.inter.impl

import kotlin.Unit

/**
 * 销毁元素
 */
internal class ElementDestroyAction(
    private val element : ElementImpl
) : () -> Unit{
    override fun invoke() {
        destroy()
    }

    private fun destroy(){
        element.onDestroy()
    }
}
