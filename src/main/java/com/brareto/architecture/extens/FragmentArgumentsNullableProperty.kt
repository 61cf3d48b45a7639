/*
 * Read-only delegate that reads a fragment argument keyed by the property's name, returning null
 * when the fragment has no arguments.
 */
package com.brareto.architecture.extens

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentArgumentsNullableProperty<V: Any>(
    private val bundleFun: (Bundle, String) -> V?
) : ReadOnlyProperty<Fragment, V?> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): V? {
        return thisRef.arguments?.let{ bundleFun(it ,property.name) }
    }
}

/**
 * For example, val title by stringArg() reads getString("title") from the fragment's arguments.
 */
fun Fragment.stringArg() = FragmentArgumentsNullableProperty { bundle, key -> bundle.getString(key) }
