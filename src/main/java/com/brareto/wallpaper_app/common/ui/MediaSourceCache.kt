/*
 * A process-wide map from URL to ExoPlayer MediaSource, kept until clearMedia.
 */
package com.brareto.wallpaper_app.common.ui

import com.google.android.exoplayer2.source.MediaSource

object MediaSourceCache {
    private val sourceMap: HashMap<String, MediaSource> = HashMap()

    fun getMediaSource(url: String): MediaSource? = sourceMap[url]

    fun addMediaSource(url: String, source: MediaSource) {
        // The first source stored for a URL wins, and later ones are dropped.
        if (getMediaSource(url) == null) {
            sourceMap[url] = source
        }
    }

    fun clearMedia() {
        sourceMap.clear()
    }
}
