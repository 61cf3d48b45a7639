/*
 * Fetches the render info string from the GL interface, passing true, and hands it straight to the
 * callback; nothing is cached.
 */
package com.brareto.wallpaper.vm

import com.brareto.engine.avu.engine.AVUCoreRender
import com.valtara.time3d.render.GLSDKInterface

/**
 * 从渲染接口读取元素树，并回调给调用方
 */
private class ElementTreeReader(
    private val call: (String) -> Unit,
) {
    fun read(avuCoreRender: AVUCoreRender, glResourceListener: GLSDKInterface) {
        val elementTree = glResourceListener.getRenderInfo(true)
        call(elementTree)
    }
}
