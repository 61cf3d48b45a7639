package com.brareto.provider.center.kv

import com.brareto.architecture.provider.ModuleProvider

/**
 * 键值存储. Values live in groups; a null group means the default group, which
 * setDefaultGroup switches (for example to the signed-in user's id).
 */
interface KVProvider : ModuleProvider {

    fun setDefaultGroup(group: String)

    fun getStringValue(key: String, defaultValue: String? = null, group: String? = null): String?

    fun setStringValue(key: String, value: String?, group: String? = null)

    fun getIntValue(key: String, defaultValue: Int = 0, group: String? = null): Int

    fun setIntValue(key: String, value: Int, group: String? = null)

    fun getLongValue(key: String, defaultValue: Long = 0, group: String? = null): Long

    fun setLongValue(key: String, value: Long, group: String? = null)

    fun getBooleanValue(key: String, defaultValue: Boolean = false, group: String? = null): Boolean

    fun setBooleanValue(key: String, value: Boolean, group: String? = null)

    /**
     * The stored bean, or defaultValue when nothing is stored under the key. A null value
     * removes the key.
     */
    fun <T> getBeanValue(key: String, clazz: Class<T>, defaultValue: T? = null, group: String? = null): T?

    fun <T> setBeanValue(key: String, value: T?, group: String? = null)
}
