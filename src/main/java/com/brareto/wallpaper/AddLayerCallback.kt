/*
 * A singleton function object that takes a layer; its invoke does nothing.
 */
package com.brareto.wallpaper

import com.brareto.wallpaper.inter.ILayer

object AddLayerCallback : (ILayer) -> Unit  {

    override fun invoke(it: ILayer) {

    }

}
