/*
 * Dismisses a confirm dialog, then deletes everything in the given directory when invoked as a
 * no-argument callback.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import com.brareto.utils_standard.util.FileUtils
import com.brareto.wallpaper_app.main.ui.dialog.ConfirmDialog

internal class DeleteDirAction(
    private val dialog: ConfirmDialog,
    private val dir: String,
) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
        FileUtils.deleteAllInDir(dir)
    }
}
