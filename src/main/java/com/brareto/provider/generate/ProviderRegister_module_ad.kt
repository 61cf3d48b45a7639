/*
 * Adds one entry to the given map, pairing a provider interface name with its implementation class
 * name.
 */
package com.brareto.provider.generate

import com.brareto.architecture.provider.IProviderRegister

/**
 * AUTO GENERATED FILE, DON'T MODIFY IT
 */
class ProviderRegister_module_ad : IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        map["com.brareto.wallpaper_app.common.provider.be.BEProvider"] = "com.brareto.wallpaper_app.sdk.BEProviderImpl"
    }
}
