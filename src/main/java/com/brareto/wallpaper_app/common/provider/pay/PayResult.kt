/*
 * A payment outcome: success with a payload, a failure message, an order needing verification, or
 * cancellation.
 */
package com.brareto.wallpaper_app.common.provider.pay

/**
 * 通用支付结果
 */
sealed class PayResult {

    /**
     * PayResult has no type parameter, so callers match Success<*> and cast result themselves.
     */
    class Success<T>(val result: T) : PayResult()

    class Fail(val msg: String) : PayResult()

    class Verify(val orderId: String) : PayResult()

    object Cancel : PayResult()

    companion object {
        fun <T> onSuccess(result: T): Success<T> = Success(result)

        fun onFail(msg: String): Fail = Fail(msg)

        fun onCancel(): Cancel = Cancel

        fun needVerify(orderId: String): Verify = Verify(orderId)
    }
}
