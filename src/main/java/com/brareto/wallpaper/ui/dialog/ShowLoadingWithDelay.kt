/*
 * Shows loading, resets the paint, waits 800 ms, applies the paint style, then hides loading.
 */
package com.brareto.wallpaper.ui.dialog

import kotlinx.coroutines.delay

suspend fun SelectMattingPicDialogNew.showLoadingWithDelay(){
    listener?.showLoading(true)
    resetPaint()
    delay(800)
    setPaintStyle()
    listener?.showLoading(false)
}
