/*
 * Exposes LoginApi through a launching variant that returns a Job and a suspending variant that
 * returns a Result. Both call one lazily built service with the network config cached under the
 * Any class key. The call lambda runs with LoginApi as its receiver, so callers invoke endpoints
 * directly, for example suspendLoginApi { getUserInfo() }.
 */
package com.brareto.wallpaper_app.account.api

import com.brareto.architecture.network.NetManager
import com.brareto.architecture.network.doLeakRequest
import com.brareto.architecture.network.suspendRequestNetApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import kotlin.coroutines.CoroutineContext

private val mLoginApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(LoginApi::class.java, Any::class.java)
}

fun loginApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (Throwable) -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend LoginApi.() -> Unit
): Job = doLeakRequest(
    context,
    NetManager.getNetConfigByCached(Any::class.java),
    showToast,
    onError,
    onFinally
) { mLoginApi.call() }

suspend fun <T> suspendLoginApi(
    showToast: Boolean = true,
    call: suspend LoginApi.() -> T
): Result<T> = suspendRequestNetApi(
    NetManager.getNetConfigByCached(Any::class.java),
    showToast
) { mLoginApi.call() }
