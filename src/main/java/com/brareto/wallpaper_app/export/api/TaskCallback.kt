/*
 * Receives a running task's progress, its finished file path, or its error text.
 */
package com.brareto.wallpaper_app.export.api

interface TaskCallback {

    fun onProgress(progress: Float)

    fun onFinished(filePath: String?)

    fun onFailed(err: String?)

}
