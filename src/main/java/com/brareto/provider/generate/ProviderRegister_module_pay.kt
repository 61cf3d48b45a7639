/*
 * Adds two entries to the caller's map, pairing the PayProvider and CoinPayProvider interface
 * names with their implementation class names.
 */
package com.brareto.provider.generate

import com.brareto.architecture.provider.IProviderRegister

public class ProviderRegister_module_pay: IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        // A value already stored under either key is replaced, not merged.
        map["com.brareto.wallpaper_app.common.provider.pay.PayProvider"] = "com.brareto.wallpaper_app.pay.PayProviderImpl"
    map["com.brareto.wallpaper_app.common.provider.pay.CoinPayProvider"] = "com.brareto.wallpaper_app.pay.CoinPayProviderImpl"
    }
}
