/*
 * Each kv function returns a delegate whose get and set call the matching KVProvider method, with
 * the property's name as key and the owner's groupName as group. The provider is read from
 * kvProvider on every access, so an owner may override it.
 */
package com.brareto.provider.center.kv

import com.brareto.architecture.provider.ProviderManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A group of stored values; its delegated properties use the property name as key.
 */
interface KVOwner {
    val groupName: String

    val kvProvider: KVProvider
        get() = ProviderManager.get()
}

/**
 * read and write are extension lambdas on KVProvider, so each factory below names just the typed
 * getter and setter.
 */
private class KVProperty<V>(
    private val read: KVProvider.(key: String, group: String) -> V,
    private val write: KVProvider.(key: String, value: V, group: String) -> Unit
) : ReadWriteProperty<KVOwner, V> {

    override fun getValue(thisRef: KVOwner, property: KProperty<*>): V =
        thisRef.kvProvider.read(property.name, thisRef.groupName)

    override fun setValue(thisRef: KVOwner, property: KProperty<*>, value: V) =
        thisRef.kvProvider.write(property.name, value, thisRef.groupName)
}

/**
 * Example: var token by kvString() in an owner whose groupName is "user" reads
 * getStringValue("token", null, "user") and falls back to null.
 */
fun kvString(defaultValue: String? = null): ReadWriteProperty<KVOwner, String?> =
    KVProperty({ key, group -> getStringValue(key, defaultValue, group) }, { key, value, group -> setStringValue(key, value, group) })

fun kvInt(defaultValue: Int = 0): ReadWriteProperty<KVOwner, Int> =
    KVProperty({ key, group -> getIntValue(key, defaultValue, group) }, { key, value, group -> setIntValue(key, value, group) })

fun kvLong(defaultValue: Long = 0): ReadWriteProperty<KVOwner, Long> =
    KVProperty({ key, group -> getLongValue(key, defaultValue, group) }, { key, value, group -> setLongValue(key, value, group) })

fun kvBoolean(defaultValue: Boolean = false): ReadWriteProperty<KVOwner, Boolean> =
    KVProperty({ key, group -> getBooleanValue(key, defaultValue, group) }, { key, value, group -> setBooleanValue(key, value, group) })
