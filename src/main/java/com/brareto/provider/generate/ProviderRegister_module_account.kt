/*
 * Adds one entry to the caller's map, pairing the account provider interface name with its
 * implementation class name string.
 */
package com.brareto.provider.generate

import com.brareto.architecture.provider.IProviderRegister

public class ProviderRegister_module_account: IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        map["com.brareto.wallpaper_app.common.provider.account.AccountProvider"] = "com.brareto.wallpaper_app.account.AccountProviderImpl"
    }
}
