/*
 * Offers AccountApi in two call styles that share one lazily created service and the cached
 * NullNetConfig configuration. accountApi starts a request and returns its Job, passing along the
 * toast flag and the error and finally callbacks. suspendAccountApi suspends and gives the outcome
 * back as a Result.
 */
package com.brareto.wallpaper_app.account.api

import com.brareto.architecture.network.NetManager
import com.brareto.architecture.network.doLeakRequest
import com.brareto.architecture.network.suspendRequestNetApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import kotlin.coroutines.CoroutineContext

/**
 * The synchronized lazy block builds the service once, even when it is first used from several
 * threads.
 */
private val mAccountApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(AccountApi::class.java, NullNetConfig::class.java)
}

fun accountApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (Throwable) -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend AccountApi.() -> Unit
): Job = doLeakRequest(
    context,
    NetManager.getNetConfigByCached(NullNetConfig::class.java),
    showToast,
    onError,
    onFinally
) { mAccountApi.call() }

suspend fun <T> suspendAccountApi(
    showToast: Boolean = true,
    call: suspend AccountApi.() -> T
): Result<T> = suspendRequestNetApi(
    NetManager.getNetConfigByCached(NullNetConfig::class.java),
    showToast
) { mAccountApi.call() }
