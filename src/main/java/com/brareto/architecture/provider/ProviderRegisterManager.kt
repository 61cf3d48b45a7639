/*
 * Loads the generated register tables by reflection into one map of names, then turns those names
 * into classes on demand. loadRegister must run first: until then getClassMap returns an empty map
 * and isInitByPlugin stays false. A second loadRegister clears and rebuilds the map.
 */
package com.brareto.architecture.provider

/**
 * Holds the ModuleProvider registrations of the com.brareto.provider.generate.ProviderRegister_* tables
 * (interface name -> implementation name). A table or class that is not in the build is skipped.
 */
object ProviderRegisterManager {

    private val REGISTERS = arrayOf(
        "ProviderRegister_app", "ProviderRegister_84323", "ProviderRegister_KVProvider",
        "ProviderRegister_module_account", "ProviderRegister_module_ad", "ProviderRegister_module_aidraw",
        "ProviderRegister_module_chat", "ProviderRegister_module_erase", "ProviderRegister_module_export",
        "ProviderRegister_module_main", "ProviderRegister_module_pay", "ProviderRegister_module_webview",
        "ProviderRegister_module_wechat_entry"
    )

    private val nameMap = HashMap<String, String>()

    var isInitByPlugin = false
        private set

    fun loadRegister() {
        nameMap.clear()
        for (name in REGISTERS) {
            val register = try {
                // Only ClassNotFoundException is skipped; a table that cannot be instantiated or
                // is not an IProviderRegister throws out of loadRegister.
                Class.forName("com.brareto.provider.generate.$name").newInstance() as IProviderRegister
            } catch (e: ClassNotFoundException) {
                continue
            }
            register.register(nameMap)
        }
        // True only when at least one table added an entry; tables that are all missing leave it
        // false.
        isInitByPlugin = nameMap.isNotEmpty()
    }

    /**
     * Builds a new map on each call; a pair whose interface or implementation class is missing is
     * dropped on its own, and the other pairs are kept.
     */
    fun getClassMap(): Map<Class<*>, Class<*>> {
        val result = HashMap<Class<*>, Class<*>>()
        for ((api, impl) in nameMap) {
            try {
                result[Class.forName(api)] = Class.forName(impl)
            } catch (e: ClassNotFoundException) {
            }
        }
        return result
    }
}
