/*
 * Overlay view that is redrawn on every rendered frame. onDrawFrame only calls postInvalidate,
 * which may be called off the UI thread, and the before and after hooks do nothing.
 */
package com.brareto.engine.avu.effect.super_distortion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.base.render.IDrawable

class PointSwingKeyFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes), IDrawable<AVUCoreRender> {

    override fun onDrawFrame(arg: AVUCoreRender) {
        postInvalidate()
    }

    override fun onDrawAfter(arg: AVUCoreRender) {

    }

    override fun onDrawBefore(arg: AVUCoreRender) {

    }
}
