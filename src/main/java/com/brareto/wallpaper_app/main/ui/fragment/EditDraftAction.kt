/*
 * Closes the confirm dialog, then opens the editor on dir and name joined directly, so dir must
 * already carry its trailing separator.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import com.brareto.wallpaper_app.main.ui.dialog.ConfirmDialog

internal class EditDraftAction(
    private val dialog: ConfirmDialog,
    private val fragment: MakeFragment2,
    private val dir: String,
    private val name: String,
) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
        fragment.toEditActivity(dir + name)
    }
}
