package com.brareto.engine.extens

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Desc: 自动绑定属性
 */
class AutoBindProperty<T, V>(
    private val onAttach: ((T, V) -> Unit)? = null,
    private val onDetach: ((T, V) -> Unit)? = null
) : ReadWriteProperty<T, V> {
    var value: V? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // Reading before any assignment returns null, even when V is non-null.
        return value as V
    }

    /**
     * An equal value is ignored. Otherwise the old non-null value is detached before the new
     * non-null value is attached.
     */
    override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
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
