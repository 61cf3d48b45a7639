/*
 * ViewModel extensions that run calls against one shared MainApi instance, with the network config
 * cached for Any. mainApi launches the call in viewModelScope and returns its Job, while
 * suspendMainApi suspends and returns the call's value as a Result.
 */
package com.brareto.wallpaper_app.main.net

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brareto.architecture.network.NetManager
import com.brareto.architecture.network.requestNetApi
import com.brareto.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Job

/**
 * The synchronized lazy builds the instance once, even when first calls race on different threads.
 */
private val mMainApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(MainApi::class.java, Any::class.java)
}

fun ViewModel.mainApi(
    showToast: Boolean = true, onError: Throwable.() -> Unit = {}, onFinally: () -> Unit = {},
    call: suspend (MainApi.(MainApi) -> Unit)
): Job {
    return requestNetApi(
        scope = this.viewModelScope,
        config = NetManager.getNetConfigByCached(
            Any::class.java,
        ),
        showToast = showToast,
        onError = onError,
        onFinally = onFinally
    ) {
        // The same instance is passed as both receiver and argument, so the lambda can use this or
        // it.
        call(mMainApi, mMainApi)
    }
}

suspend fun <T> ViewModel.suspendMainApi(
    showToast: Boolean = true, call: suspend (MainApi.(MainApi) -> T)
): Result<T> {
    return suspendRequestNetApi(
        config = NetManager.getNetConfigByCached(
            Any::class.java,
        ),
        showToast = showToast,
    ) {
        call(mMainApi, mMainApi)
    }
}
