package com.brareto.wallpaper_app.main.ui.fragment

import com.brareto.wallpaper_app.main.ui.dialog.InputDialog

/**
 * A no-argument callback that only dismisses the given input dialog.
 */
internal class DismissImportDialog(
    private val dialog: InputDialog,
) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
