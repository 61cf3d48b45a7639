/*
 * Derives a layout resource ID from the first generic type argument of the given class's
 * superclass. It turns that binding class's simple name into a snake_case layout name and looks it
 * up among the package's layout resources.
 */
package com.brareto.architecture

import android.content.res.Resources

import java.lang.reflect.ParameterizedType
import java.util.Locale

/**
 * @brief 获取Activity或者Fragment的布局资源ID相关工具
 */
object ResourceUtils {

    fun guessLayout(resources: Resources, packageName: String, cla: Class<*>): Int {
        val type = cla.genericSuperclass as ParameterizedType
        val name = type.actualTypeArguments[0] as Class<*>
        val simpName = name.simpleName
        var count = 0
        val builder = StringBuilder()
        // Drop the trailing "Binding" and turn the CamelCase name into snake_case
        for (i in simpName.substring(0, simpName.length - 7)) {
            // For example, ActivityMainBinding loses its last seven characters to become
            // ActivityMain, then becomes activity_main; the first character never gets an
            // underscore.
            if (count != 0 && i in 'A'..'Z') {
                builder.append("_")
            }
            builder.append(i.toString().lowercase(Locale.ROOT))
            count += 1
        }
        val resourcesName = builder.toString()

        return resources.getIdentifier(resourcesName, "layout", packageName)
    }
}
