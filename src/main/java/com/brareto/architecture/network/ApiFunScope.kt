/*
 * Values for NetApi's scopes array, whose default holds VIEW_MODEL alone.
 */
package com.brareto.architecture.network

enum class ApiFunScope {
    VIEW_MODEL,
    LIFECYCLE_OWNER,
    COROUTINE_SCOPE,
    ANY
}
