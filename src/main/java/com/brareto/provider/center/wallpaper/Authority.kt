/*
 * Groups nullable flags and counts in one data class; each one defaults to false or 0 when
 * omitted.
 */
package com.brareto.provider.center.wallpaper

/**
 * Every field is nullable, so a reader may still get null despite the defaults.
 */
data class Authority(
    val cloudStoragetNum: Int? = 0,
    val isAblumStorage: Boolean? = false,
    val isDownloadVideo: Boolean? = false,
    val isEnaCustomWM: Boolean? = false,
    val isEnableFullAnimate: Boolean? = false,
    val isEraseWM: Boolean? = false,
    val isLosslessCompress: Boolean? = false,
    val isPrivateICloud: Boolean? = false,
    val isShowIdentityIcon: Boolean? = false,
    val isSuportMake1080P: Boolean? = false,
    val isSuportPhotoNum: Int? = 0,
    val isSupportFiveTime: Boolean? = false,
    val supportRe1080PhotoNum: Int? = 0
)
