/*
 * Adds one entry to the caller's map, pairing the AiDrawProvider interface name with its
 * implementation class name.
 */
package com.brareto.provider.generate

import com.brareto.architecture.provider.IProviderRegister

public class ProviderRegister_module_aidraw: IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        map["com.brareto.wallpaper_app.common.provider.aidraw.AiDrawProvider"] = "com.brareto.wallpaper_app.aidraw.AiDrawProviderImpl"
    }
}
