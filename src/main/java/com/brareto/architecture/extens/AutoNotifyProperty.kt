/*
 * Delegate that keeps a value and reports each change to onNotify with the owner, the property's
 * name and the new value.
 */
package com.brareto.architecture.extens

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoNotifyProperty<T, V>(
    private var value: V,
    private val canNotifySameValue: Boolean = false,
    private val onNotify: ((t: T, property: String, v: V) -> Unit)? = null
) : ReadWriteProperty<T, V> {

    override fun getValue(thisRef: T, property: KProperty<*>): V = value

    override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
        // With canNotifySameValue set, every assignment notifies, even one equal to the current
        // value; otherwise equal values are dropped silently.
        if (canNotifySameValue) {
            this.value = value
            onNotify?.invoke(thisRef, property.name, value)
        } else {
            if (this.value == value) {
                return
            }
            this.value = value
            onNotify?.invoke(thisRef, property.name, value)
        }
    }
}
