/*
 * Builds a map from ModuleProvider sub-interface to implementing class by scanning the
 * application's manifest meta-data. Each key whose value equals the marker string is loaded as a
 * class name, and the interfaces it declares itself are checked for one that extends
 * ModuleProvider. If the package or a class cannot be found, the result is an empty or partial map
 * rather than an exception.
 */
package com.brareto.architecture.provider

import android.content.Context
import android.content.pm.PackageManager
import kotlin.Pair

/**
 * 用于解析 Manifest 中注册的 ModuleProvider 信息
 * 在没有插件注册的情况下，需要将需要注册的 ModuleProvider 在 Manifest 中以 meta-data 的方式进行声明, 例如:
 * <pre>
 * &lt;meta-data android:name="com.example.module_a.ModuleAProvider" android:value="ModuleProvider" /&gt;
</pre> *
 */
object ManifestProviderParser {

    private const val PROVIDER_VALUE = "ModuleProvider"

    fun parseProviders(context: Context): Map<Class<*>, Class<*>> {
        val result = HashMap<Class<*>, Class<*>>()
        try {
            // Without GET_META_DATA the returned info carries no metaData bundle, so nothing would
            // be found.
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            if (info.metaData != null) {
                for (key in info.metaData.keySet()) {
                    // The marker is compared with the stored bundle value, so a value that is not
                    // this string never matches.
                    if (PROVIDER_VALUE == info.metaData.get(key)) {
                        val clazz = parseProviderByName(key)
                        if (clazz != null) {
                            // If two implementations map to the same interface, the one read later
                            // wins, and bundle key order is not defined.
                            result[clazz.first] = clazz.second
                        }
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return result
    }

    private fun parseProviderByName(className: String): Pair<Class<*>, Class<*>>? {
        try {
            val clazz = Class.forName(className)
            var rootClazz: Class<*>? = null
            // Only directly declared interfaces are checked; an interface inherited through a
            // superclass is missed, and if several match, the last one is kept.
            for (tempClazz in clazz.interfaces) {
                if (ModuleProvider::class.java.isAssignableFrom(tempClazz)) {
                    rootClazz = tempClazz
                }
            }
            return if (rootClazz == null) null else Pair(rootClazz, clazz)
        } catch (ignore: ClassNotFoundException) {
        }
        return null
    }
}
