/*
 * Property delegate that stores a value and, after storing it, passes the owner, the property name
 * and the new value to onNotify.
 */
package com.brareto.engine.extens

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Desc: 自动通知属性
 */
class AutoNotifyProperty<T, V>(
    var value: V,
    private val canNotifySameValue: Boolean = false,
    private val onNotify: ((T, String, V) -> Unit)? = null
) : ReadWriteProperty<T, V> {
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        return value
    }

    override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
        // Equal values are dropped with no callback unless canNotifySameValue is true.
        if (!canNotifySameValue && this.value == value) {
            return
        }
        this.value = value
        onNotify?.invoke(thisRef, property.name, value)
    }
}
