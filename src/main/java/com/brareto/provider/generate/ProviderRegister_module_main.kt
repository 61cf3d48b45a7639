/*
 * Adds two entries to the caller's map, pairing the MainProvider and WallpaperAppProvider
 * interface names with implementation class names.
 */
package com.brareto.provider.generate

import com.brareto.architecture.provider.IProviderRegister

public class ProviderRegister_module_main: IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        // A key set earlier by another register call is overwritten here.
        map["com.brareto.wallpaper_app.common.provider.main.MainProvider"] = "com.brareto.wallpaper_app.main.MainProviderImpl"
    map["com.brareto.provider.center.wallpaper.WallpaperAppProvider"] = "com.brareto.wallpaper_app.main.AppMainProviderImpl"
    }
}
