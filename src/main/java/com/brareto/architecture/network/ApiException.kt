/*
 * I/O exception that also carries an API error code, defaulting to 400.
 */
package com.brareto.architecture.network

import java.io.IOException

open class ApiException(
    message: String,
    val code: Int = 400
): IOException(message) {
}
