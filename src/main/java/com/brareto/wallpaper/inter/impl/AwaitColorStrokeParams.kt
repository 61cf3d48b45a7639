/*
 * Awaits two deferred stroke strings one after the other, then passes both to a single callback.
 */
package com.brareto.wallpaper.inter.impl

import kotlinx.coroutines.Deferred

/**
 * 依次等待两个描边参数请求完成后回调，第二个请求的结果在前
 */
internal suspend fun awaitColorStrokeParams(
    request1: Deferred<String>,
    request2: Deferred<String>,
    callback: (String, String) -> Unit
){
    val innerStroke = request1.await()
    val outerStroke = request2.await()
    // The arguments are swapped, so request2's result comes first and request1's comes second.
    callback(outerStroke, innerStroke)
}
