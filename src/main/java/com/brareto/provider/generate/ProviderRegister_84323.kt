/*
 * Adds one entry to the caller's map, linking an interface class name to its implementation class
 * name.
 */
package com.brareto.provider.generate

import com.brareto.architecture.provider.IProviderRegister

class ProviderRegister_84323: IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        map["com.brareto.provider.center.wallpaper.WallpaperEditProvider"] = "com.brareto.wallpaper.WallpaperEditProviderImpl"
    }
}
