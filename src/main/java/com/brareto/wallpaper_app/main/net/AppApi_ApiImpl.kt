/*
 * Wraps one shared AppApi proxy in two call styles. appApi launches the calls as a Job with error
 * and finally callbacks. suspendAppApi runs them inline and hands back a Result.
 */
package com.brareto.wallpaper_app.main.net

import com.brareto.architecture.network.NetManager
import com.brareto.architecture.network.doLeakRequest
import com.brareto.architecture.network.suspendRequestNetApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import kotlin.coroutines.CoroutineContext

//----------------------------模块api-------------------------------------
private val mAppApi: AppApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    // The proxy is built once, on first use, under a lock. Both wrappers then reuse it.
    NetManager.get(AppApi::class.java, Any::class.java)
}

/**
 * The Any::class.java key matches the one used to build mAppApi. The call block runs with mAppApi
 * as its receiver.
 */
fun appApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (Throwable) -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend AppApi.() -> Unit
): Job = doLeakRequest(
    launchContext = context,
    netApiConfig = NetManager.getNetConfigByCached(Any::class.java),
    showToast = showToast,
    error = onError,
    finally = onFinally,
    call = {
        call.invoke(mAppApi)
    }
)



/**
 * The value returned by the call block becomes the T inside the returned Result.
 */
suspend fun <T> suspendAppApi(
    showToast: Boolean = true,
    call: suspend AppApi.() -> T
): Result<T> =
    suspendRequestNetApi(
        NetManager.getNetConfigByCached(Any::class.java),
        showToast = showToast,
        call = {
            call.invoke(mAppApi)
        }
    )
