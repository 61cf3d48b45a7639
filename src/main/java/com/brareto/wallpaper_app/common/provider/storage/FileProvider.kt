/*
 * Adds no members to ModuleProvider; its init override only calls the inherited default.
 */
package com.brareto.wallpaper_app.common.provider.storage

import android.content.Context
import com.brareto.architecture.provider.ModuleProvider

interface FileProvider : ModuleProvider {
    override fun init(context: Context) {
        super.init(context)
    }
}
