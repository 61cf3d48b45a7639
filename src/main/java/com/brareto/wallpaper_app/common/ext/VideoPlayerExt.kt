package com.brareto.wallpaper_app.common.ext

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.brareto.wallpaper_app.common.ui.MediaSourceCache

/**
 * Plays [url] muted and looping in a list item (home banners). The media source of each url is
 * kept in MediaSourceCache, so a rebound item does not build it again.
 */
fun StyledPlayerView.startPlayOnList(url: String) {
    visibility = android.view.View.VISIBLE
    val source = MediaSourceCache.getMediaSource(url)
        ?: DefaultMediaSourceFactory(context).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
            .also { MediaSourceCache.addMediaSource(url, it) }
    player?.release()
    val player = SimpleExoPlayer.Builder(context).build()
    player.setMediaSource(source)
    player.volume = 0f
    player.repeatMode = Player.REPEAT_MODE_ALL
    player.playWhenReady = true
    player.prepare()
    this.player = player
}
