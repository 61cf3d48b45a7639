/*
 * Adds one entry to the caller's map, pairing the AppProvider interface name with its
 * implementation class name.
 */
package com.brareto.provider.generate

import com.brareto.architecture.provider.IProviderRegister

public class ProviderRegister_app: IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        map["com.brareto.wallpaper_app.common.provider.AppProvider"] = "com.brareto.wallpaper_app.AppProviderImpl"
    }
}
