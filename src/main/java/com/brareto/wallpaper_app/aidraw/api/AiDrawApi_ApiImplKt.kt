/*
 * Gives any ViewModel two ways to call the AI drawing endpoints through one shared, lazily created
 * client. One form is launched in viewModelScope and reports through callbacks, returning its Job.
 * The other suspends and returns the outcome as a Result.
 */
package com.brareto.wallpaper_app.aidraw.api

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brareto.architecture.network.NetManager
import com.brareto.architecture.network.requestNetApi
import com.brareto.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Job

/**
 * Synchronized lazy creation builds the client once, even if it is first requested from several
 * threads.
 */
private val mAiDrawApi: AiDrawApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(AiDrawApi::class.java, Any::class.java)
}

fun ViewModel.aiDrawApi(
    showToast: Boolean = true,   /* 对于请求失败的情况，是否显示toast */
    onError: (throwable: Throwable) -> Unit = { },
    onFinally: () -> Unit = {},
    call: suspend AiDrawApi.() -> Unit,
): Job {
    return requestNetApi(
        scope = viewModelScope,
        config = NetManager.getNetConfigByCached(Any::class.java),
        showToast = showToast,
        onError = onError,
        onFinally = onFinally
    ) {
        call.invoke(
            mAiDrawApi
        )
    }
}

suspend fun <T : Any?> ViewModel.suspendAiDrawApi(
    showToast: Boolean = true,   /* 对于请求失败的情况，是否显示toast */
    call: suspend (AiDrawApi) -> T,
): Result<T> {
    return suspendRequestNetApi(
        config = NetManager.getNetConfigByCached(Any::class.java),
        showToast = showToast,
    ) {
        call.invoke(
            mAiDrawApi
        )
    }
}
