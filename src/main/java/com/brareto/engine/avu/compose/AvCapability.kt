package com.brareto.engine.avu.compose

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.Range
import android.util.Size

/**
 * What the device's video encoders can do, read from MediaCodecList.
 */
object AvCapability {

    /** Size limits of the encoder for a mime type; 0..0 when there is none. */
    class VideoCapability(val mWidthRange: Range<Int>, val mHeightRange: Range<Int>)

    /** Each step down shrinks both sides to this share. */
    private const val LOWER_DOWN_STEP = 0.9f

    /** The first encoder that takes [mime], or null. */
    fun getCodecInfo(mime: String): MediaCodecInfo? {
        return MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.firstOrNull { info ->
            info.isEncoder && info.supportedTypes.any { it.equals(mime, true) }
        }
    }

    fun getVideoCapability(mime: String): VideoCapability {
        val caps = videoCapabilities(mime) ?: return VideoCapability(Range(0, 0), Range(0, 0))
        return VideoCapability(caps.supportedWidths, caps.supportedHeights)
    }

    fun isSupportedConfig(width: Int, height: Int, fps: Int, mime: String): Boolean {
        return videoCapabilities(mime)?.areSizeAndRateSupported(width, height, fps.toDouble()) == true
    }

    /**
     * The largest size at or below width x height, keeping its ratio, that the encoder takes at
     * [fps]; null when no such size is left.
     */
    fun getRecommendSize(width: Int, height: Int, fps: Int, mime: String): Size? {
        val caps = videoCapabilities(mime) ?: return null
        var size: Size? = Size(width, height)
        while (size != null && !caps.areSizeAndRateSupported(size.width, size.height, fps.toDouble())) {
            size = getLowerDownSize(size, caps)
        }
        return size
    }

    /**
     * [fps] when the encoder takes it at this size, else the highest rate it takes below it; null
     * when the size itself is not taken.
     */
    fun getRecommendFps(width: Int, height: Int, fps: Int, mime: String): Int? {
        val caps = videoCapabilities(mime) ?: return null
        if (!caps.isSizeSupported(width, height)) return null
        if (caps.areSizeAndRateSupported(width, height, fps.toDouble())) return fps
        val upper = caps.getSupportedFrameRatesFor(width, height).upper.toInt()
        return upper.takeIf { it in 1 until fps }
    }

    /**
     * One step smaller, aligned as the encoder asks; null once below its smallest size.
     */
    fun getLowerDownSize(size: Size, caps: MediaCodecInfo.VideoCapabilities): Size? {
        val wAlign = caps.widthAlignment.coerceAtLeast(2)
        val hAlign = caps.heightAlignment.coerceAtLeast(2)
        val width = (size.width * LOWER_DOWN_STEP).toInt() / wAlign * wAlign
        val height = (size.height * LOWER_DOWN_STEP).toInt() / hAlign * hAlign
        if (width < caps.supportedWidths.lower || height < caps.supportedHeights.lower || width <= 0 || height <= 0) {
            return null
        }
        return Size(width, height)
    }

    private fun videoCapabilities(mime: String): MediaCodecInfo.VideoCapabilities? =
        getCodecInfo(mime)?.getCapabilitiesForType(mime)?.videoCapabilities
}
