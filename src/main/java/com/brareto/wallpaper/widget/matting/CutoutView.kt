package com.brareto.wallpaper.widget.matting

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The cut-out canvas the editor's main layout holds (binding field cutoutView). Only the older
 * brush-cutout dialog (SelectMatting, not built) drew on it; the current one paints through the
 * engine's brush, so here it is the plain view the layout places.
 */
class CutoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
