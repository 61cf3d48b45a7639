package com.brareto.engine.avu.engine

import android.graphics.Color
import com.brareto.utils_standard.util.AppUtils

/**
 * Init AVUProject by it.
 *
 * @property backgroundColor when do export, if not element full vCanvas, the color we fill.
 */
data class AVUProjectConfig(
    var backgroundColor: Int = Color.BLACK,
    var exportDurationMs : Long = 3000,
    val canvasConfig : AVUCanvasConfig = AVUCanvasConfig(),
    val useDraft: Boolean = false,
    val autoRefresh: Boolean = false,
    val isDebugMode: Boolean = AppUtils.isAppDebug(),
    val viewType: RenderViewType = RenderViewType.SurfaceView
)
