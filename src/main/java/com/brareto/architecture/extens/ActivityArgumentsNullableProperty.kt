package com.brareto.architecture.extens

import android.app.Activity
import android.os.Bundle
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityArgumentsNullableProperty<V : Any>(
    private val bundleFun: (Bundle, String) -> V?
) : ReadOnlyProperty<Activity, V?> {

    override fun getValue(thisRef: Activity, property: KProperty<*>): V? {
        // The property name is the extra's key; a missing key gives null.
        val extras = thisRef.intent?.extras ?: return null
        return if (extras.containsKey(property.name)) bundleFun(extras, property.name) else null
    }
}
