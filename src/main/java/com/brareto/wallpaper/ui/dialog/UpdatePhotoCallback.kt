/*
 * A callback object that passes a photo path to the dialog's updatePhoto.
 */
package com.brareto.wallpaper.ui.dialog

class UpdatePhotoCallback(private val dialog: SelectMattingPicDialogNew): Function1<String, Unit>{
    override fun invoke(path: String) {
        dialog.updatePhoto(path)
    }

}
