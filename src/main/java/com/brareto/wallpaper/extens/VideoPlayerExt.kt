package com.brareto.wallpaper.extens

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.ui.StyledPlayerView

fun StyledPlayerView.startPlay(url: String) {
    // 创建一个 MediaSourceFactory 对象
    val mediaSourceFactory: MediaSourceFactory = DefaultMediaSourceFactory(context)
    // Each call builds a new player; any earlier player on this view is released first.
    this.player?.release()
    val player = SimpleExoPlayer.Builder(context).setMediaSourceFactory(mediaSourceFactory)
        .build()
    // 创建 MediaItem 对象
    val mediaItem = MediaItem.fromUri(Uri.parse(url))
    // 使用 mediaItem 构建 MediaSource 对象
    val mediaSource: MediaSource =
        mediaSourceFactory.createMediaSource(mediaItem)
    player.addMediaSource(mediaSource)
    // 设置循环播放
    player.repeatMode = Player.REPEAT_MODE_ALL
    player.playWhenReady = true
    // Prepared after the source and playWhenReady are set, so playback starts once ready and loops
    // forever.
    player.prepare()
    this.player = player
}
