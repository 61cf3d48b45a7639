/*
 * Delegate that calls onDetach with the old value and onAttach with the new one whenever the
 * stored value changes.
 */
package com.brareto.wallpaper.extens

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// 动态数值绑定
class AutoBindProperty<T, V>(
    private val onAttach: ((T, V) -> Unit)? = null,
    private val onDetach: ((T, V) -> Unit)? = null
) : ReadWriteProperty<T, V> {

    var value: V? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // Reading before the first set casts null to V.
        return value as V
    }

    override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
        // Setting an equal value is ignored, so neither callback runs.
        if (this.value == value) return

        this.value?.let { onDetach?.invoke(thisRef, it) }
        this.value = value
        this.value?.let { onAttach?.invoke(thisRef, it) }
    }

}
