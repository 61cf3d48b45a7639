/*
 * Delegated property that reads and writes a typed bean through the owning KVOwner's kvProvider,
 * using the property name as key within the owner's groupName.
 */
package com.brareto.route.provider.data_storage

import com.brareto.provider.center.kv.KVOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class KVBeanProperty<V>(private val clazz: Class<V>, private val defaultValue: V? = null): ReadWriteProperty<KVOwner, V?> {

    /**
     * The stored key is property.name, so renaming the delegated property switches to a different
     * stored entry.
     */
    override fun getValue(thisRef: KVOwner, property: KProperty<*>): V? {
        return thisRef.kvProvider.getBeanValue(property.name, clazz, defaultValue, thisRef.groupName)
    }

    /**
     * A null value is passed straight to setBeanValue without filtering.
     */
    override fun setValue(thisRef: KVOwner, property: KProperty<*>, value: V?) {
        thisRef.kvProvider.setBeanValue(property.name, value, thisRef.groupName)
    }
}
