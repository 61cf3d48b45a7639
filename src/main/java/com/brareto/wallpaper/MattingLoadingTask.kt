/*
 * Switches the matting picture dialog's loading indicator to the flag fixed at construction.
 */
package com.brareto.wallpaper

import com.brareto.wallpaper.ui.dialog.SelectMattingPicDialogNew

class MattingLoadingTask(private val dialog: SelectMattingPicDialogNew, private val loading: Boolean) {
    fun run() {
        dialog.setLoadingDialog(loading)
    }
}
