/*
 * Wraps a no-argument action; each run call invokes it once.
 */
package com.brareto.wallpaper.vm

/**
 图层拆分成功后的回调
 */
class SplitSuccessCallback(
    private val success : ()-> Unit
) {
    fun run(){
        success()
    }
}
