/*
 * Judges what video sizes the device can handle and suggests a bit rate for a frame size. The
 * device maximum is the larger of the AVC width and height upper bounds reported by AvCapability.
 * The 2K and 4K checks compare that maximum against fixed thresholds, and the 4K check also looks
 * at the hardware name.
 */
package com.brareto.engine.avu.compose

import android.media.MediaFormat
import android.os.Build
import java.util.Locale
import kotlin.math.max

object ComposeUtils {

    /**
     * Integer math gives 1920 here, and the 4K constant below gives 3840.
     */
    private const val  MAXSIZE_1080P = 1080 * 16 /9

    private const val  MAXSIZE_2K    = 2160

    private const val  MAXSIZE_4K    = 2160 * 16 /9

    /**
     * @return 能支持的最大宽或高
     */
    fun getDeviceSupportMaxResolution(): Int {
        return AvCapability.getVideoCapability(MediaFormat.MIMETYPE_VIDEO_AVC).let {
            max(
                it.mWidthRange.upper,
                it.mHeightRange.upper
            )
        }
    }

    fun isSupport4K(): Boolean {
        // The comparison is strict, so a device whose largest side is exactly 3840 is not treated
        // as supporting 4K.
        return getDeviceSupportMaxResolution() > MAXSIZE_4K && isCPUSupport4K()
    }

    fun isSupport2K(): Boolean {
        return getDeviceSupportMaxResolution() > MAXSIZE_2K
    }

    //rom是否支持4K
    private fun isCPUSupport4K(): Boolean {
        return Build.HARDWARE.lowercase(Locale.getDefault()).let {
            it.contains("mt6771")
        }
    }

    fun getSuggestBitRate(width: Int, height: Int): Int {
        val mp = width * height
        // Total pixels are compared, so orientation makes no difference. For example, 1280x720
        // gives 2800*1024, and 1920x1080 falls within 1920*1088 and gives 3000*1024.
        return when {
            mp <= 480 * 480 -> {
                1000 * 1024
            }
            mp  <= 640 * 480 -> {
                1500 * 1024
            }
            mp  <= 800 * 480 -> {
                1800 * 1024
            }
            mp  <= 960 * 544 -> {
                2300 * 1024
            }
            mp  <= 1280 * 720 -> {
                2800 * 1024
            }
            mp  <= 1920 * 1088 -> {
                3000 * 1024
            }
            else -> {
                3500 * 1024
            }
        }
    }

}
