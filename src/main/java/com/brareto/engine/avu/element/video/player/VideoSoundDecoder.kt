/*
 * Plays a video's audio track through an Android MediaPlayer that is prepared synchronously in
 * init. Seek and start are coordinated: a start requested during a seek is deferred through
 * needStart, and the seek-complete listener performs it. Callbacks registered with doOnFinish run
 * on completion without duplicates. Exceptions from MediaPlayer calls are swallowed, so failures
 * show only as isPrepare staying false.
 */
package com.brareto.engine.avu.element.video.player

import android.media.MediaPlayer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class VideoSoundDecoder : ISoundDecoder {

    private var mediaPlayer: MediaPlayer? = null
    private var _isPrepare = false
    private var playingFilePath = ""
    private var needStart = AtomicBoolean(false)
    private var seeking = AtomicBoolean(false)
    override fun init(filePath: String) {
        // Same path means the existing player is kept; release clears the path so the next init
        // rebuilds.
        if (playingFilePath == filePath) {
            return;
        }
        playingFilePath = filePath
        try {
            mediaPlayer?.stop();
            mediaPlayer?.release();
        } catch (_: Exception) {
        }
        _isPrepare = false
        mediaPlayer = MediaPlayer().apply {
            try {
                setDataSource(filePath)
                // isPrepare turns true only when this prepared callback runs, not directly after
                // prepare returns.
                setOnPreparedListener(::onPrepared)
                prepare()
                setOnCompletionListener {
                    playFinishCallback.forEach { it.invoke() }
                }
                setOnSeekCompleteListener {
                    seeking.set(false)
                    if (needStart.get()) {
                        mediaPlayer?.start()
                    }
                }
            } catch (_: Exception) {
                // Clearing the path on failure lets a later init with the same file try again.
                playingFilePath = ""
            }
        }
    }

    private fun onPrepared(player: MediaPlayer) {
        _isPrepare = true
    }

    override fun isPrepare(): Boolean {
        return _isPrepare
    }

    override fun start() {
        try {
            if (isPrepare()) {
                if (mediaPlayer?.isPlaying == false) {
                    // Starting mid-seek would play from the old position, so start is deferred
                    // until seek completes.
                    if (seeking.get()) {
                        needStart.set(true)
                    } else {
                        mediaPlayer?.start()
                        needStart.set(false)
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    override fun seekTo(timeMs: Long) {
        try {
            //先pause，执行seek操作
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
            }
            if (isPrepare()) {
                seeking.set(true)
                mediaPlayer?.seekTo(timeMs.toInt())
            }
        } catch (_: Exception) {

        }
    }

    override fun stop() {
        try {
            needStart.set(false)
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
                // A stopped MediaPlayer must be prepared again before start; isPrepare stays false
                // until onPrepared runs again.
                _isPrepare = false
                mediaPlayer?.prepare()
            }
        } catch (_: Exception) {
        }
    }

    override fun pause() {
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
            }
        } catch (_: Exception) {
        }

    }

    override fun release() {
        try {
            mediaPlayer?.let {
                it.stop()
                it.release()
            }
            mediaPlayer = null
            _isPrepare = false
        } catch (_: Exception) {
        }
        playingFilePath = ""
        // Callbacks are dropped on release, so they must be registered again after the next init.
        playFinishCallback.clear()

    }

    override fun setVolume(volume: Float) {
        try {
            mediaPlayer?.setVolume(volume, volume)
        } catch (_: Exception) {
        }
    }

    private val playFinishCallback = CopyOnWriteArrayList<() -> Unit>()
    override fun doOnFinish(action: () -> Unit) {
        // Duplicates are found by equality, so passing the same lambda instance twice registers it
        // once.
        if (!playFinishCallback.contains(action)) {
            playFinishCallback.add(action)
        }
    }
}
