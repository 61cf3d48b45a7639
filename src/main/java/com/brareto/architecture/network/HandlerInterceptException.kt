package com.brareto.architecture.network

import java.io.IOException

/**
 * 包装原异常，消息取自原异常
 */
class HandlerInterceptException(
    val originalException: Throwable
): IOException(originalException.message) {
}
