/*
 * Reports a failed download through createFailure with a fixed message.
 */
package com.brareto.wallpaper.vm

class MaterialDownloadFailureCallback(
    private val createFailure: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        createFailure.invoke("下载失败")
    }
}
