/*
 * Adds one entry to the caller's map, pairing the WeChatEntryProvider interface name with its
 * implementation class name string.
 */
package com.brareto.provider.generate

import com.brareto.architecture.provider.IProviderRegister

public class ProviderRegister_module_wechat_entry: IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        map["com.brareto.wallpaper_app.common.provider.wechat_entry.WeChatEntryProvider"] = "com.brareto.wallpaper_app.wechat_entry.WeChatEntryProviderImpl"
    }
}
