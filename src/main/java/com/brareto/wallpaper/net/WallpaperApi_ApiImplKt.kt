/*
 * Runs WallpaperApi calls over one lazily created service and the cached net config for Any:
 * wallpaperApi launches a request and returns its Job, while suspendWallpaperApi suspends and
 * wraps the outcome in a Result.
 */
package com.brareto.wallpaper.net

import com.brareto.architecture.network.NetManager
import com.brareto.architecture.network.doLeakRequest
import com.brareto.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * SYNCHRONIZED makes concurrent first callers share a single NetManager lookup.
 */
private val mWallpaperApi by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(WallpaperApi::class.java, Any::class.java)
}

fun wallpaperApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (Throwable) -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend WallpaperApi.() -> Unit
): Job {
    return doLeakRequest(
        context,
        NetManager.getNetConfigByCached(Any::class.java),
        showToast,
        onError,
        onFinally
    ) {
        // The caller's block runs with the shared service as its receiver.
        call(mWallpaperApi)
    }
}

suspend fun <T> suspendWallpaperApi(
    showToast: Boolean = true,
    call: suspend WallpaperApi.() -> T
): Result<T> {
    return NetManager.getNetConfigByCached(Any::class.java).suspendRequestNetApi(showToast) {
        call(mWallpaperApi)
    }
}
