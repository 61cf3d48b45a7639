/*
 * Delegate that stores a value and, when a different one is assigned, calls onDetach with the old
 * value and then onAttach with the new one.
 */
package com.brareto.architecture.extens

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoBindProperty<T, V : Any>(
    private val onAttach: ((t: T, v: V?) -> Unit)? = null,
    private val onDetach: ((t: T, v: V?) -> Unit)? = null,
) : ReadWriteProperty<T, V> {
    var value: V? = null

    override fun getValue(thisRef: T, property: KProperty<*>): V = value as V

    override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
        // Equal values (compared with equals) trigger neither callback.
        if (this.value == value) {
            return
        }
        // The field starts null, so the first assignment skips onDetach.
        if (this.value != null) {
            onDetach?.invoke(thisRef, this.value)
        }
        this.value = value
        if (value != null) {
            onAttach?.invoke(thisRef, value)
        }
    }
}
