/*
 * A Kotlin Lazy that resolves a provider through ProviderManager.getByClass on first access and
 * caches it. Nothing is cached until lookup succeeds, so a missing provider is looked up again and
 * throws NullPointerException on every access.
 */
package com.brareto.architecture.provider

import kotlin.Lazy

class ModuleProviderLazy<T : ModuleProvider> internal constructor(private val clazz: Class<T>) : Lazy<T> {
    private var cached: T? = null
    override val value: T
        get() {
            if (cached == null) {
                cached = ProviderManager.getByClass(clazz)
            }
            if (cached == null) {
                throw NullPointerException("not found provider impl : " + clazz.simpleName + " , please check @Provider")
            }
            return cached!!
        }

    override fun isInitialized(): Boolean {
        return cached != null
    }

}
