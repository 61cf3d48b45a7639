/*
 * Callback that receives the width and height a preview surface was set to.
 */
package com.brareto.engine.avu.widget

interface UpdateViewSizeListener {
    fun updateSize(width:Int,height:Int)
}
