/*
 * Lets a ViewModel call EraseApi through one shared, lazily built proxy. eraseApi launches the
 * call as a Job in viewModelScope with toast, error and finally hooks. suspendEraseApi runs the
 * call inline and returns a Result. Both read the cached net config keyed by Any::class.java.
 */
package com.brareto.wallpaper_app.erase.net

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brareto.architecture.network.NetManager
import com.brareto.architecture.network.requestNetApi
import com.brareto.architecture.network.suspendRequestNetApi

import kotlinx.coroutines.Job

/**
 * Description:EraseApi 的协程方法拓展
 */
private val mEraseApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Built once on first use; the synchronized lazy stops concurrent first calls from creating
    // two proxies.
    NetManager.get(EraseApi::class.java, Any::class.java)
}

fun ViewModel.eraseApi(
    showToast: Boolean = true,
    onError: (Throwable) -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend EraseApi.() -> Unit
): Job = requestNetApi(
    viewModelScope, NetManager.getNetConfigByCached(Any::class.java), showToast, onError, onFinally
) {
    call(mEraseApi)
}

suspend fun <T> ViewModel.suspendEraseApi(
    showToast: Boolean = true,
    call: suspend EraseApi.() -> T
): Result<T> {
    val netConfig = NetManager.getNetConfigByCached(Any::class.java)
    return suspendRequestNetApi(netConfig, showToast) {
        call(mEraseApi)
    }
}
