/*
 * Wraps any object as a JsonBody whose tree is its Gson serialization.
 */
@file:JvmName("JsonBodyKt")

package com.brareto.architecture.network

fun Any.toJsonBody(): JsonBody {
    val body = JsonBody()
    body.setParam(this)
    return body
}
