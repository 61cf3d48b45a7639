package com.brareto.wallpaper.extens

import android.app.Activity
import android.os.Bundle
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityArgumentsNullableProperty<V>(private val bundleFun: (Bundle, String) -> V) :
    ReadOnlyProperty<Activity, V?> {

    override fun getValue(thisRef: Activity, property: KProperty<*>): V? {
        // The property name is the key. Pages started with a "data" bundle (WallpaperActivity.start)
        // read from it, others from the extras; a missing key gives null.
        val bundle = thisRef.intent?.getBundleExtra("data") ?: thisRef.intent?.extras
        return if (bundle?.containsKey(property.name) == true) bundleFun(bundle, property.name) else null
    }
}
