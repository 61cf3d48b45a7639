/*
 * Lets a ViewModel call ChatTaskApi in two ways through one shared, lazily created instance: a
 * launched request bound to viewModelScope that returns its Job, or a suspending call. Both pass
 * NetManager's cached config for AiConfigTemplate and run the caller's block with that instance as
 * receiver.
 */
package com.brareto.wallpaper_app.chat.api

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brareto.architecture.network.NetManager
import com.brareto.architecture.network.requestNetApi
import com.brareto.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Job

/**
 * 使用NetManager单例获取实例化对象
 */

private val mChatTaskApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // SYNCHRONIZED lazy creates the instance once, on the first access from any thread.
    NetManager.get(ChatTaskApi::class.java, AiConfigTemplate::class.java)
}

/**
 * 在viewModelScope中发起请求
 */
fun ViewModel.chatTaskApi(
    showToast: Boolean = true,
    onError: ((Throwable) -> Unit) = {},
    onFinally: () -> Unit = {},
    call: suspend ChatTaskApi.() -> Unit
): Job {
    //协程运行在viewModel生命周期内，viewModel清除时协程随之取消
    return viewModelScope.requestNetApi(
        config = NetManager.getNetConfigByCached(AiConfigTemplate::class.java),
        requiredToast = showToast,
        onError = onError,
        onFinally = onFinally
    ) {
        // Receiver form lets the block call API methods directly.
        call.invoke(mChatTaskApi)
    }
}

/**
 * 挂起函数形式的请求
 */
suspend fun <T> ViewModel.suspendChatTaskApi(
    showToast: Boolean = true,
    call: suspend ChatTaskApi.() -> T
) = suspendRequestNetApi(
    config = NetManager.getNetConfigByCached(AiConfigTemplate::class.java),
    showToast = showToast,
) {
    // Same instance as the launched form, whichever runs first creates it.
    call.invoke(mChatTaskApi)
}
