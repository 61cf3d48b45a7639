package com.brareto.architecture.network

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The request helpers behind the generated *_ApiImpl functions. The block calls the Retrofit
 * service; a failed call (the config's RequestHandler turns an error envelope into an ApiException,
 * OkHttp a dropped connection into an IOException) goes to the handler's onErrorCall and then to
 * onError. When the handler reports it took care of the error, onError gets it wrapped in a
 * HandlerInterceptException. Cancellation is passed on untouched.
 */
fun requestNetApi(
    scope: CoroutineScope,
    config: NetConfig,
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend () -> Unit
): Job = scope.requestNetApi(config, showToast, onError, onFinally, call)

@JvmName("requestNetApiInScope")
fun CoroutineScope.requestNetApi(
    config: NetConfig,
    requiredToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend () -> Unit
): Job = launch { runNetApi(config, requiredToast, onError, onFinally, call) }

/**
 * Like requestNetApi, but not tied to a lifecycle: the call runs to its end even when the screen
 * that started it is gone.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun doLeakRequest(
    launchContext: CoroutineContext,
    netApiConfig: NetConfig,
    showToast: Boolean = true,
    error: Throwable.() -> Unit = {},
    finally: () -> Unit = {},
    call: suspend () -> Unit
): Job = GlobalScope.launch(launchContext) { runNetApi(netApiConfig, showToast, error, finally, call) }

suspend fun <T> suspendRequestNetApi(
    config: NetConfig,
    showToast: Boolean = true,
    call: suspend () -> T
): Result<T> = config.suspendRequestNetApi(showToast, call)

@JvmName("suspendRequestNetApiOn")
suspend fun <T> NetConfig.suspendRequestNetApi(
    showToast: Boolean = true,
    call: suspend () -> T
): Result<T> = try {
    Result.success(call())
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    Result.failure(handleCallError(this, e, showToast))
}

private suspend fun runNetApi(
    config: NetConfig,
    showToast: Boolean,
    onError: Throwable.() -> Unit,
    onFinally: () -> Unit,
    call: suspend () -> Unit
) {
    try {
        call()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        handleCallError(config, e, showToast).onError()
    } finally {
        onFinally()
    }
}

private fun handleCallError(config: NetConfig, e: Throwable, showToast: Boolean): Throwable {
    val intercepted = config.requestHandler?.onErrorCall(e, showToast) ?: false
    return if (intercepted) HandlerInterceptException(e) else e
}
