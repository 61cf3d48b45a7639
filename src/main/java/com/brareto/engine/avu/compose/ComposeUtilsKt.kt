/*
 * Exports an AVUProject as an H.264 MP4 by rendering its timeline frame by frame into a MediaCodec
 * input surface. The public overloads derive an even output size from the render viewport and
 * requested resolution, adjust size or frame rate against the AVC encoder's capabilities by
 * ComposeMode, and report early failures through onFinish. The private overload drives
 * CreateVideo, whose callbacks seek and render each frame while a lifecycle coroutine holds
 * compose mode until cancelled, and returns a stopper function.
 */
package com.brareto.engine.avu.compose

import android.media.MediaCodec
import android.media.MediaFormat
import android.util.Size
import android.view.Surface
import com.brareto.engine.avu.engine.AVUCanvasConfig
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.engine.suspendRequireDispatcher
import com.brareto.engine.base.render.GLSurface
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.LogUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.math.max

/**
 * Job of the latest compose; cancelled when a new compose starts and after onFinished, and read at
 * finish to tell a cancelled run from an encoder failure.
 */
private var composeJob: Job? = null

/**
 * Uses ComposeMode.EXACT, which no branch below adjusts, so the computed size and configured fps
 * must pass isSupportedConfig unchanged; the error is dropped.
 */
fun AVUProject.composeVideo(
    outVideoPath: String,
    onStart: () -> Unit,
    onProgress: (percent: Float) -> Unit,
    onFinish: (success: Boolean) -> Unit,
    canvasConfig: AVUCanvasConfig = config.canvasConfig
) : () -> Unit {
    return composeVideo(outVideoPath, onStart, onProgress, { s, _ ->
        onFinish(s)
    }, canvasConfig, ComposeMode.EXACT)
}

fun AVUProject.composeVideo(
    outVideoPath: String,
    onStart: () -> Unit,
    onProgress: (percent: Float) -> Unit,
    onFinish: (success: Boolean, error: Exception?) -> Unit,
    canvasConfig: AVUCanvasConfig = config.canvasConfig,
    mode: ComposeMode
): () -> Unit {

    // Every early exit reports failure through onFinish and returns a no-op stopper, so the caller
    // can always invoke the result.
    val surface = coreRender.glSurface
    var videoWidth: Int
    var videoHeight: Int
    var fps = canvasConfig.fps
    if (surface == null) {
        onFinish(false, IllegalArgumentException("没有找到 Surface"))
        return {}
    }

    videoWidth = surface.viewport.width
    videoHeight = surface.viewport.height
    // 按分辨率调整尺寸
    if (canvasConfig.resolution != AVUCanvasConfig.Resolution.MAX) {
        // Keeps aspect ratio with the longer side set to the resolution: a 1080x1920 viewport at a
        // resolution value of 720 gives scale 0.375 and 405x720, which even alignment turns into
        // 404x720.
        val maxLen = max(videoHeight, videoWidth)
        val scale = canvasConfig.resolution.resolution.toFloat() / maxLen
        videoWidth = (videoWidth * scale).toInt()
        videoHeight = (videoHeight * scale).toInt()
    }
    // 偶数对齐
    videoWidth = videoWidth / 2 * 2
    videoHeight = videoHeight / 2 * 2
    val codecInfo = AvCapability.getCodecInfo(MediaFormat.MIMETYPE_VIDEO_AVC)
    if (codecInfo == null) {
        onFinish(false, IllegalArgumentException("获取编解码器信息失败"))
        return {}
    }
    val mimeCapabilities =
        codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC)
    val videoCapabilities = mimeCapabilities.videoCapabilities

    when (mode) {
        ComposeMode.FPS_PRIORITY -> {
            val size = AvCapability.getRecommendSize(videoWidth, videoHeight, fps, MediaFormat.MIMETYPE_VIDEO_AVC)
            if (size == null) {
                onFinish(false, IllegalArgumentException("获取推荐视频尺寸失败"))
                return {}
            }
            videoWidth = size.width
            videoHeight = size.height
        }

        ComposeMode.SIZE_PRIORITY -> {
            val recommendFps = AvCapability.getRecommendFps(videoWidth, videoHeight, fps, MediaFormat.MIMETYPE_VIDEO_AVC)
            if (recommendFps == null) {
                onFinish(false, IllegalArgumentException("获取推荐帧率失败"))
                return {}
            }
            fps = recommendFps
        }

        ComposeMode.AUTO -> {
            var curWidth = videoWidth
            var curHeight = videoHeight
            var recommendFps: Int? = null
            var curSize: Size? = Size(curWidth, curHeight)
            // Steps down through getLowerDownSize until the encoder recommends a frame rate; if no
            // smaller size is returned first, the failure below fires.
            while (curSize != null && recommendFps == null) {
                curWidth = curSize.width
                curHeight = curSize.height
                recommendFps = AvCapability.getRecommendFps(curWidth, curHeight, fps, MediaFormat.MIMETYPE_VIDEO_AVC)
                if (recommendFps == null) {
                    curSize = AvCapability.getLowerDownSize(Size(curWidth, curHeight), videoCapabilities)
                }
            }
            if (recommendFps == null || curSize == null) {
                onFinish(false, IllegalArgumentException("获取推荐帧率/推荐尺寸失败"))
                return {}
            }
            fps = recommendFps
            videoWidth = curWidth
            videoHeight = curHeight
        }

        else -> {}
    }
    if (!AvCapability.isSupportedConfig(videoWidth, videoHeight, fps,
            MediaFormat.MIMETYPE_VIDEO_AVC)) {
        onFinish(false, IllegalArgumentException("无法导出指定尺寸和 Fps 的视频：width = $videoWidth , height = $videoHeight , fps = $fps"))
        return {}
    }

    return composeVideo(outVideoPath, videoWidth, videoHeight, fps, onStart, onProgress) {
        // A null error with success false means the job was already cancelled when the result
        // arrived, so a user stop is not reported as a codec failure.
        onFinish(it, if (it || composeJob?.isCancelled == true) null else RuntimeException("合成失败，编解码异常，请降低分辨率后重试"))
    }
}

/**
 * Cancels only the previous compose's job, not its encoder, and deletes any file at the output
 * path; total time is exportDurationMs in seconds, e.g. 12500 ms gives 12.5 s.
 */
private fun AVUProject.composeVideo(
    outVideoPath: String,
    videoWidth: Int,
    videoHeight: Int,
    fps: Int,
    onStart: () -> Unit,
    onProgress: (percent: Float) -> Unit,
    onFinish: (success: Boolean) -> Unit
): () -> Unit {
    // 先关闭上一次合成
    composeJob?.cancel()
    // 移除同名文件
    if (FileUtils.isFileExists(outVideoPath)) {
        FileUtils.delete(outVideoPath)
    }

    LogUtils.d("最终合成参数 width:${videoWidth} height:${videoHeight} fps${fps}")

    val movieParams = MovieParams.Builder()
        .setTotalTimeS(config.exportDurationMs / 1000F)
        .setWidth(videoWidth, videoHeight)
        .setFrameRate(fps)
        .setDstMp4Path(outVideoPath)
        .build()

    // 初始化编解码器
    val createVideo = CreateVideo()
    createVideo.init(movieParams, object : IMovieListener {
        // lastPercent decides success in onFinished, oldSurface is restored afterwards, and
        // oldProgress suppresses repeated progress reports.
        var lastPercent: Int = 0
        var oldSurface: GLSurface<*>? = null
        var composeSurface: GLSurface<*>? = null
        var oldProgress = 0F

        override fun onCreateSurface(mediaCodec: MediaCodec): Surface? {
            oldSurface = coreRender.glSurface
            // 创建一个 surface，缩放与主线程一致
            val surface = GLSurface.createBySurface(mediaCodec.createInputSurface(),
                width = videoWidth,
                height = videoHeight
            )
            surface.surfaceScale = oldSurface?.surfaceScale ?: 1F
            // Output width over on-screen viewport width, with 720 used when there was no previous
            // surface; e.g. 404 / 1080 ≈ 0.374.
            surface.exportScale = videoWidth.toFloat() / (oldSurface?.viewport?.width?: 720).toFloat()
            // 添加 surface，合并过程通过回调 onDrawFrame 控制
            coreRender.addSurface(surface)
            composeSurface = surface
            // Blocks this codec callback until a block has run on the render dispatcher from
            // suspendRequireDispatcher.
            runBlocking {
                withContext(coreRender.suspendRequireDispatcher()) {
                    LogUtils.d("合成前等待一下渲染线程")
                }
            }
            return null
        }

        // E.g. curTimeS 1.5 seeks to 1500 ms, and percent 40 reports 0.4 only if it differs from
        // the last reported value.
        override fun onDrawFrame(curTimeS: Float, percent: Int) {
            lastPercent = percent
            runBlocking {
                val progress = percent / 100F
                // 刷新进度
                if (oldProgress != progress) {
                    onProgress(progress)
                    oldProgress = progress
                }
                // 设置时间戳，绘制当前帧
                timeController.seekTo((curTimeS * 1000).toLong())
                coreRender.renderFrame()
            }
        }

        override fun onFinished(dstVideoPath: String) {
            // A surface that was current before compose is added back; only when there was none is
            // the compose surface removed.
            oldSurface?.let {
                coreRender.addSurface(it)
            } ?: composeSurface?.let {
                coreRender.removeSurface(it)
            }
            // Finishing below 99 percent, or with no path because the encoder or muxer failed,
            // counts as a failure.
            if (lastPercent < 99 || dstVideoPath.isEmpty()) {
                onFinish(false)
            } else {
                onFinish(true)
            }
            // Ends the job's endless delay so its finally block restores time and render mode.
            composeJob?.cancel()
        }
    })
    // Order matters: timeline stopped, start reported, time saved, seek to 0 and compose mode set
    // before the first render, then 500 ms before the encoder starts.
    val job = coreRender.launchOnLifecycleScope {
        // 停止时间线
        timeController.stop()
        onStart()
        // 记录当前时间戳作为备份
        val curTimeMs = timeController.curTimeMs
        // 挂起直到任务被取消，结束后恢复时间戳与渲染模式
        try {
            // 从 0 开始渲染
            timeController.seekTo(0)
            coreRender.isComposeMode = true
            coreRender.renderFrame()
            // 缓冲一下
            delay(500)
            // 开始录制，经过上面的渲染特效视频画面就会通过 onDrawFrame 绘制到录制 surface
            createVideo.start()

            // Suspends until cancelled, so the finally block is the one place where the saved time
            // and render mode are restored, also after a cancel in the delay above or a failed start.
            while (true) {
                delay(Long.MAX_VALUE)
            }
        } finally {
            timeController.seekTo(curTimeMs)
            coreRender.isComposeMode = false
        }
    }.also { composeJob = it }

    // Stops the encoder first, then cancels the job so the finally block restores playback state.
    return {
        createVideo.stop()
        job.cancel()
    }
}
