/*
 * A private helper that does nothing except invoke the given preview-success callback directly.
 */
package com.brareto.wallpaper.vm

private fun updateGroupPreviewSuccess(previewSuccess: () -> Unit) {
    previewSuccess.invoke()
}
