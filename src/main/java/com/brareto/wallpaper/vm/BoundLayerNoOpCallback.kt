/*
 * A layer-created callback that ignores its layer, for callers that need no result.
 */
package com.brareto.wallpaper.vm

import com.brareto.wallpaper.inter.impl.EffectsLayerImpl

val BoundLayerNoOpCallback: (EffectsLayerImpl) -> Unit = {}
