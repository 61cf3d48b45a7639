/*
 * Lets ViewModels call AiCreateApi through one shared, lazily built service. aiCreateApi launches
 * the call in viewModelScope and returns its Job, while suspendAiCreateApi runs inside the
 * caller's coroutine.
 */
package com.brareto.wallpaper_app.chat.api

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brareto.architecture.network.NetManager
import com.brareto.architecture.network.requestNetApi
import com.brareto.architecture.network.suspendRequestNetApi

import kotlinx.coroutines.Job

/**
 * Created on first use; SYNCHRONIZED gives concurrent first callers the same instance.
 */
private val mAiCreateApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(AiCreateApi::class.java, Any::class.java)
}

/**
 * showToast defaults to true, and onError and onFinally default to no-ops.
 */
fun ViewModel.aiCreateApi(
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend AiCreateApi.() -> Unit
): Job = requestNetApi(
    viewModelScope,
    NetManager.getNetConfigByCached(Any::class.java), showToast,
    onError, onFinally
) { (call(mAiCreateApi)) }

suspend fun <T> ViewModel.suspendAiCreateApi(
    showToast: Boolean = true,
    call: suspend AiCreateApi.() -> T
) = suspendRequestNetApi(
    NetManager.getNetConfigByCached(Any::class.java), showToast,
) { (call(mAiCreateApi)) }
