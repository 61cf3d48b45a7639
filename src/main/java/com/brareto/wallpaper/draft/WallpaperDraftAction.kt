/*
 * Callbacks WallpaperDraftEngine uses to report load progress and load or save results.
 */
package com.brareto.wallpaper.draft

interface WallpaperDraftAction {
    suspend fun loadSuccess()
    fun loadProgress(progress: Float)
    suspend fun loadFailed(msg: String)
    suspend fun saveSuccess()
    suspend fun saveFailed(msg: String)
}
