/*
 * The callback runs on the caller's thread, right after setLoadingDialog(false) returns.
 */
package com.brareto.wallpaper

/**
 * 关闭加载框后执行回调
 */
fun WallpaperActivity.finishClearAutoSaveDraft(call:()->Unit) {
    setLoadingDialog(false)
    call.invoke()
}
