/*
 * Decodes video frames onto a given Surface with an FFMediaPlayer that lives on this class's own
 * HandlerThread, so all player calls run on that thread through its handler. The first init starts
 * the thread, and onLooperPrepared then loads whatever path was stored last. In compose mode,
 * seekTo blocks the caller until the posted seek has run, and a one-slot queue signals that it is
 * done. Otherwise seeks are merged: only one runs at a time and the newest request waits in
 * nextSeekTimeMs. release marks the object released and posts teardown, then quits the thread.
 */
package com.brareto.engine.avu.element.video.player

import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import com.brareto.FFMediaPlayer
import com.brareto.engine.avu.engine.AVUProject
import java.util.UUID
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

class VideoFrameDecoder(
    private val avuProject: AVUProject?,
    private val surface: Surface,
) :
    HandlerThread("VideoFrameDecoder Thread-${UUID.randomUUID()}"), IFrameDecoder {

    private var ffPlayer: FFMediaPlayer? = null
    private var mediaFilePath: String? = null
    private var playingMediaFilePath: String? = null
    @Volatile
    private var handler: Handler? = null
    @Volatile
    private var isReleased = false
    private var _isPrepare = false
    private val blockingQueue = ArrayBlockingQueue<Boolean>(1)
    private val isSeekingFlag = AtomicBoolean(false)
    /**
     * Latest seek requested while another was in flight; later requests overwrite earlier ones.
     */
    private var nextSeekTimeMs: Long? = null

    override fun init(filePath: String) {
        this.mediaFilePath = filePath
        // If the thread has started but its handler is not yet set, nothing is posted here, but
        // onLooperPrepared reads mediaFilePath and so still loads the newest path.
        if (handler == null && !isAlive) {
            start()
        } else {
            handler?.post {
                initPlayer(filePath)
            }
        }
    }

    override fun onLooperPrepared() {
        super.onLooperPrepared()
        handler = Handler(looper)
        // If release ran before the looper was ready, the thread quits without ever creating a
        // player.
        if (isReleased) {
            quit()
            return
        }
        handler?.post {
            mediaFilePath?.let {
                initPlayer(it)
            }
        }

    }

    private fun initPlayer(filePath: String) {
        // Reloading the same path is skipped, so repeated init calls keep the current player and
        // its position.
        if (filePath == playingMediaFilePath) {
            return
        }
        playingMediaFilePath = filePath
        ffPlayer?.release()
        _isPrepare = false
        // 创建并初始化播放器
        ffPlayer = FFMediaPlayer().apply {
            setDataSource(filePath)
            parepare()
            setSurface(surface)
            setPlayerSeekListener(this)
            start()
            _isPrepare = true
        }
    }

    private fun setPlayerSeekListener(player: FFMediaPlayer) {
        player.setSeekListener(object : FFMediaPlayer.SeekListener {
            override fun onSeekError(errorCode: Int) {
                //seek 失败
            }

            override fun onSeekComplete() {
            }
        })
    }

    /**
     * Counts as prepared only while the thread is still alive, so seeks after quit are ignored.
     */
    override fun isPrepare() = _isPrepare && isAlive

    override fun seekTo(timeMs: Long) {
        if (!isPrepare()) {
            return
        }
        if (avuProject != null && avuProject.coreRender?.isComposeMode == true) {
            //合成模式：同步等待seek完成
            playerSeekTo(timeMs)
            try {
                blockingQueue.take()
            } catch (_: Exception) {
            }
        } else {
            //非合成模式
            seekOrWaitNextTime(timeMs)
        }
    }

    /**
     * Example: seekTo(100) takes the flag and posts; seekTo(200) and seekTo(300) arrive while it
     * runs and leave only 300 stored; after 100 finishes, 300 runs and 200 is never performed.
     */
    private fun seekOrWaitNextTime(timeMs: Long) {
        if (isSeekingFlag.compareAndSet(false, true)) {
            //如果不在seek状态
            nextSeekTimeMs = timeMs
            playerSeekTo(timeMs)
        } else {
            //如果在seek状态，则记录时间，seek结束执行下一次seek
            nextSeekTimeMs = timeMs
        }
    }


    private fun playerSeekTo(timeMs: Long) {
        handler?.post {
            ffPlayer?.seek(timeMs)
            isSeekingFlag.set(false)
            // The size check keeps put from blocking the handler thread when the single slot is
            // already full.
            if (avuProject != null && avuProject.coreRender?.isComposeMode == true && blockingQueue.size <= 0) {
                blockingQueue.put(true)
            } else {
                //如果中间还有新的seek，继续执行
                val nextSeekTime = nextSeekTimeMs
                // A stored time equal to the one just sought is not repeated, which ends the
                // chain.
                if (nextSeekTime != null && nextSeekTime != timeMs) {
                    seekOrWaitNextTime(nextSeekTime)
                }
            }
        }
    }

    override fun release() {
        isReleased = true
        handler?.post {
            ffPlayer?.release()
            ffPlayer = null
            _isPrepare = false
            quit()
        }
    }
}
