/*
 * Runs FFmpeg commands synchronously on the calling thread to copy a first-frame thumbnail or the
 * audio track of a media file into the app's cache folder, and reads media duration through
 * MediaPlayer.
 */
package com.brareto.wallpaper.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.text.TextUtils
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import java.io.IOException
import kotlin.random.Random

class FfmpegTool {

    companion object {
        /**
         * 取视频第一帧作为缩略图
         */
        @JvmStatic
        fun getVideoThumb(path: String): Bitmap {
            // Blocks until FFmpeg has written the frame, then decodes that PNG from disk.
            val thumbFilePath = getVideoFrameWithFfmpegInCurThread(path)
            return BitmapFactory.decodeFile(thumbFilePath)
        }

        fun getVideoFrameWithFfmpegInCurThread(srcPath: String): String {
            // The random suffix 0–9999 spreads thumbnails over separate names; on a clash,
            // getExternalCacheFilePath deletes the older file first.
            val thumbFilePath = FileManager.getExternalCacheFilePath("ffmpegPath${Random.nextInt(10000)}", ".png")
            val cmd = arrayOf("-ss", "0", "-i", srcPath, "-frames", "1", "-f", "image2", "-y", thumbFilePath)
            executeCmdInCurrentThread(cmd)
            return thumbFilePath
        }

        fun extractAudio(mediaPath: String): String {
            // Fixed name: each call replaces the previous onlyAudio.mp4, so use the result before
            // extracting again.
            val audioPath = FileManager.getExternalCacheFilePath("onlyAudio", ".mp4")
            val cmd = arrayOf("-i", mediaPath, "-vn", "-acodec", "copy", "-y", audioPath)
            executeCmdInCurrentThread(cmd)
            return audioPath
        }

        private fun executeCmdInCurrentThread(command: Array<String>): String? {
            // Clearing both callbacks first keeps any earlier listener from receiving this
            // command's progress or log.
            Config.enableStatisticsCallback(null)
            Config.enableLogCallback(null)
            FFmpeg.execute(command)
            return Config.getLastCommandOutput()
        }

        fun getDurationMs(mediaPath: String): Int {
            if (TextUtils.isEmpty(mediaPath)) {
                return 0
            }
            // Returns milliseconds. An empty path or an IOException yields 0, and the player is
            // released in every case.
            val mPlayer = MediaPlayer()
            try {
                mPlayer.setDataSource(mediaPath)
                mPlayer.prepare()
                return mPlayer.duration
            } catch (e: IOException) {
                e.printStackTrace()
                return 0
            } finally {
                mPlayer.release()
            }
        }

        /**
         * Example: 2500 ms becomes 2.5 s.
         */
        fun getAudioDurationS(audioPath: String) = getDurationMs(audioPath).toFloat() / 1000f
    }
}
