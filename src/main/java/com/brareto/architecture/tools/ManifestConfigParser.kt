/*
 * Reads the app's manifest meta-data and creates, by reflection, the class named by each key whose
 * value is "ModuleConfig". Null means the application info or its meta-data is missing.
 */
package com.brareto.architecture.tools

import android.content.Context
import android.content.pm.PackageManager
import com.brareto.architecture.integration.ModuleConfig

/**
 * 用于解析 Manifest 中注册的 ModuleConfig 信息, 与 ManifestProviderParser 同样以 meta-data 声明, 例如:
 * <pre>
 * &lt;meta-data android:name="com.example.module_a.ModuleAConfig" android:value="ModuleConfig" /&gt;
 * </pre>
 */
object ManifestConfigParser {

    private const val MODULE_VALUE = "ModuleConfig"

    fun parseConfigModules(context: Context): List<ModuleConfig>? {
        val info = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        val metaData = info.metaData ?: return null
        // Sorting the keys makes the configs come back in alphabetical order of class name; a
        // listed class that is missing or has no no-arg constructor throws here.
        return metaData.keySet().sorted()
            .filter { MODULE_VALUE == metaData.get(it) }
            .map { Class.forName(it).newInstance() as ModuleConfig }
    }
}
