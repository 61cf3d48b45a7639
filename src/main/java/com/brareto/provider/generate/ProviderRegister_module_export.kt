/*
 * Adds two entries to the caller's map, one for each export-package interface name, each paired
 * with an implementation class name.
 */
package com.brareto.provider.generate

import com.brareto.architecture.provider.IProviderRegister

public class ProviderRegister_module_export: IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        // Writing through the HashMap index operator replaces any value already stored under the
        // same key.
        map["com.brareto.wallpaper_app.common.provider.export.ShareProvider"] = "com.brareto.wallpaper_app.export.ShareProviderImpl"
    map["com.brareto.wallpaper_app.common.provider.export.ExportProvider"] = "com.brareto.wallpaper_app.export.EditorProviderImpl"
    }
}
