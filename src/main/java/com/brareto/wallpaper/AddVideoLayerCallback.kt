/*
 * A singleton function object that takes a layer; its invoke ignores it.
 */
package com.brareto.wallpaper

import com.brareto.wallpaper.inter.ILayer

object AddVideoLayerCallback : (ILayer) -> Unit  {

    override fun invoke(it: ILayer) {

    }

}
