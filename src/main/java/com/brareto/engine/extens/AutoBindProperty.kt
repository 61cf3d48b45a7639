/*
 * Property delegate that keeps an optional value and, when a different value is assigned, calls
 * onDetach with the old non-null value before storing the new one, then onAttach with the new
 * non-null value.
 */
package com.brareto.engine.extens

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Desc: 自动绑定属性
 */
class AutoBindProperty<T, V : Any>(
    private val onAttach: ((T, V) -> Unit)? = null,
    private val onDetach: ((T, V) -> Unit)? = null
) : ReadWriteProperty<T, V?> {
    var value: V? = null

    // Reading before any assignment returns null.
    override fun getValue(thisRef: T, property: KProperty<*>): V? {
        return value
    }

    override fun setValue(thisRef: T, property: KProperty<*>, value: V?) {
        if (this.value == value) {
            return
        }
        this.value?.let {
            onDetach?.invoke(thisRef, it)
        }
        this.value = value
        this.value?.let {
            onAttach?.invoke(thisRef, it)
        }
    }
}
