/*
 * Adds one entry to the caller's map, pairing the EraseProvider interface name with its
 * implementation class name.
 */
package com.brareto.provider.generate

import com.brareto.architecture.provider.IProviderRegister

public class ProviderRegister_module_erase: IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        map["com.brareto.wallpaper_app.common.provider.erase.EraseProvider"] = "com.brareto.wallpaper_app.erase.EraseProviderImpl"
    }
}
