/*
 * Runs ChatApi calls inside a view model's scope with the net config cached under Any, so toast,
 * error and finally handling come from requestNetApi.
 */
package com.brareto.wallpaper_app.chat.api

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brareto.architecture.network.NetManager
import com.brareto.architecture.network.requestNetApi
import kotlinx.coroutines.Job

/**
 * Built on first use only; the synchronized lazy makes concurrent first calls share one instance.
 */
private val mChatApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(ChatApi::class.java, Any::class.java)
}

/**
 * 在viewModelScope中发起请求
 */
fun ViewModel.chatApi(
    showToast: Boolean = true,
    onError: ((Throwable) -> Unit) = {},
    onFinally: () -> Unit = {},
    call: suspend ChatApi.() -> Unit
): Job = viewModelScope.requestNetApi(
    config = NetManager.getNetConfigByCached(Any::class.java),
    requiredToast = showToast,
    onError = onError,
    onFinally = onFinally
) {
    // The caller's block runs with that shared ChatApi as its receiver.
    call.invoke(mChatApi)
}
