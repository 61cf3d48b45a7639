@file:JvmName("LibApplicationKt")

package com.brareto.architecture.base

import java.util.Objects

/**
 * Throws NullPointerException if read before LibApplication.onCreate has run.
 */
val application: LibApplication
    get() {
        return Objects.requireNonNull<LibApplication>(
            LibApplication.app,
            "BaseApplication is not initialize，please use BaseApplication in manifests"
        )
    }

/**
 * Same as application, for callers that read it as a function.
 */
@JvmName("requireApplication")
fun getApplication(): LibApplication = application
