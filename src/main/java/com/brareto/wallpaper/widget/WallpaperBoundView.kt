package com.brareto.wallpaper.widget

/**
 * Public top-level vals that are not const, so callers read them through getters.
 */
val AUTO_TO_CENTER_DISTANCE = 10
val AUTO_TO_RIGHT_ROTATE = 2.5
