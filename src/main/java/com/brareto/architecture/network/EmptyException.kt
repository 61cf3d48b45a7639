package com.brareto.architecture.network

import java.io.IOException

/**
 * 数据为空时使用的异常
 */
class EmptyException(
    message: String = "数据为空"
): IOException(message) {
}
