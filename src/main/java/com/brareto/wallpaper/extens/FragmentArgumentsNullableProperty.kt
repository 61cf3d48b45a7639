/*
 * Property delegates that read a Fragment's arguments bundle on every access, using the property's
 * name as the key.
 */
package com.brareto.wallpaper.extens

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentArgumentsNullableProperty<V>(private val bundleFun: Bundle.(String) -> V) :
    ReadOnlyProperty<Fragment, V> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): V {
        // The property name is the bundle key; with no arguments the bundle's default is returned.
        return (thisRef.arguments ?: Bundle.EMPTY).bundleFun(property.name)
    }
}

/**
 * For example, val count by intArg() reads getInt("count"), which gives 0 when the key is absent;
 * stringArg gives null in that case.
 */
fun Fragment.intArg() = FragmentArgumentsNullableProperty(Bundle::getInt)
fun Fragment.floatArg() = FragmentArgumentsNullableProperty(Bundle::getFloat)
fun Fragment.stringArg() = FragmentArgumentsNullableProperty(Bundle::getString)

/**
 * Reified so T types the getParcelable result; a missing key gives null.
 */
inline fun <reified T : Parcelable> Fragment.parcelableArg() =
    FragmentArgumentsNullableProperty<T?> { key -> getParcelable<T>(key) }
