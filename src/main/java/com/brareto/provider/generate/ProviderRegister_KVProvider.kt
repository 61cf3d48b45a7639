/*
 * Adds one entry to the caller's map, pairing the KVProvider interface name with its
 * implementation class name.
 */
package com.brareto.provider.generate

import com.brareto.architecture.provider.IProviderRegister

public class ProviderRegister_KVProvider: IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        map["com.brareto.provider.center.kv.KVProvider"] = "com.brareto.datastorage.kv.NewKVProviderImpl"
    }
}
