/*
 * Recolors a TextView whose background is a GradientDrawable: the text and stroke take
 * strokeColor, and the fill takes solidColor.
 */
package com.brareto.wallpaper_app.common.tools

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.brareto.wallpaper.extens.dp

object ShapeUtil {

    fun setShapeColor(textView: TextView?, solidColor: Int, strokeColor: Int, strokeWidth:Int = 1.dp) {
        if (textView == null) return

        // This cast is unchecked, so any other background type throws ClassCastException.
        val drawable: GradientDrawable = textView.background as GradientDrawable
        textView.setTextColor(strokeColor)
        drawable.setStroke(strokeWidth, strokeColor)
        drawable.setColor(solidColor)
    }
}
