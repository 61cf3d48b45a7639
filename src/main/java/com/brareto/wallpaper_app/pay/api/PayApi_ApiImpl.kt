/*
 * Wraps PayApi calls in the shared network helpers. payApi launches a request and returns a Job
 * through doLeakRequest, and suspendPayApi returns a Result through suspendRequestNetApi. Both use
 * one lazily created PayApi and the network config cached under Any::class.java.
 */
package com.brareto.wallpaper_app.pay.api

import com.brareto.architecture.network.NetManager
import com.brareto.architecture.network.doLeakRequest
import com.brareto.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Synchronized lazy initialization builds the service once, even when the first calls arrive
 * concurrently.
 */
private val mPayApi: PayApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(PayApi::class.java, Any::class.java)
}

fun payApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (Throwable) -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend PayApi.() -> Unit
): Job {
    return doLeakRequest(
        context,
        NetManager.getNetConfigByCached(Any::class.java),
        showToast,
        onError,
        onFinally
    ) {
        mPayApi.call()
    }
}

suspend fun <T> suspendPayApi(showToast: Boolean = true, call: suspend PayApi.() -> T): Result<T> {
    return suspendRequestNetApi(
        NetManager.getNetConfigByCached(Any::class.java),
        showToast
    ) {
        mPayApi.call()
    }
}
