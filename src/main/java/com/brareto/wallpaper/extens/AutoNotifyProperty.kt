/*
 * Delegate that stores a value and, on each accepted set, logs the old and new values and then
 * calls onNotify with the owner, the property name and the new value.
 */
package com.brareto.wallpaper.extens

import com.brareto.utils_standard.util.LogUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// 动态数值通知
class AutoNotifyProperty<T, V>(
    private var value: V,
    private val canNotifySameValue: Boolean = false,
    private val onNotify: ((T, String, V) -> Unit)? = null
) : ReadWriteProperty<T, V> {

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        return value
    }

    override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
        // With canNotifySameValue set to true, every set notifies even when the value is equal;
        // otherwise equal values are ignored and nothing is logged.
        if (canNotifySameValue || this.value != value) {
            LogUtils.w(
                "AutoBindProperty",
                "[${property.name}] changed , oldValue = ${this.value} , newValue = $value"
            )
            this.value = value
            onNotify?.invoke(thisRef, property.name, value)
        }
    }

}
