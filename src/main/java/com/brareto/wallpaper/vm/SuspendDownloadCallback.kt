/*
 * Records the result of a transfer in a shared Ref.ObjectRef: true on success and false on error.
 * The value that remains is the last result reported.
 */
package com.brareto.wallpaper.vm

import com.brareto.network.optional.transmit.DownloadRequest
import com.brareto.network.optional.transmit.SimpleTransmitCallback
import kotlin.jvm.internal.Ref

internal class SuspendDownloadCallback(private val isSuccess: Ref.ObjectRef<Boolean>) :
    SimpleTransmitCallback() {
    override fun onSuccess(downloadRequest: DownloadRequest?) {
        isSuccess.element = true
    }

    override fun onError(exception: Exception) {
        isSuccess.element = false
    }

}
