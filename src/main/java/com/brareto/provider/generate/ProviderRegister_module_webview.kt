/*
 * Adds one entry to the caller's map, pairing the WebProvider interface name with its
 * implementation class name.
 */
package com.brareto.provider.generate

import com.brareto.architecture.provider.IProviderRegister

public class ProviderRegister_module_webview: IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        map["com.brareto.wallpaper_app.common.provider.webview.WebProvider"] = "com.brareto.wallpaper_app.webview.WebProviderImpl"
    }
}
