/*
 * Names the two Android view kinds that rendering can target.
 */
package com.brareto.engine.avu.engine

enum class RenderViewType {
    SurfaceView, TextureView,
}
