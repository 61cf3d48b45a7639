/*
 * IOException subclass carrying a message and an integer code that defaults to 200.
 */
package com.brareto.architecture.network

import java.io.IOException

open class ProviderInterceptedException(
        message: String, val code: Int = 200
) : IOException(message)
