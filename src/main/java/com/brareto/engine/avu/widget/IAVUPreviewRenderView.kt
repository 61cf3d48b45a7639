/*
 * A preview placed inside a parent FrameLayout that resizes itself when the parent lays out and
 * reports the new size to a listener.
 */
package com.brareto.engine.avu.widget

import android.widget.FrameLayout

interface IAVUPreviewRenderView : IAVUPreviewView {
    /**
     * 父容器
     */
    var containerView: FrameLayout

    /**
     * 父布局大小改变时
     */
    fun onParentLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int)

    var updateViewSizeListener: UpdateViewSizeListener?
}
