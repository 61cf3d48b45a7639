/*
 * Carries feature switches and numeric allowances as one immutable value with generated equality
 * and copy.
 */
package com.brareto.route.provider.ssvideo

/**
 * Every property is nullable but defaults to false or 0, so a no-argument instance has everything
 * off.
 */
data class Authority(
        val cloudStoragetNum:Int?=0,
        val isAblumStorage:Boolean?=false,
        val isDownloadVideo:Boolean?=false,
        val isEnaCustomWM:Boolean?=false,
        val isEnableFullAnimate:Boolean?=false,
        val isEraseWM:Boolean?=false,
        val isLosslessCompress:Boolean?=false,
        val isPrivateICloud:Boolean?=false,
        val isShowIdentityIcon:Boolean?=false,
        val isSuportMake1080P:Boolean?=false,
        val isSuportPhotoNum:Int?=0,
        val isSupportFiveTime:Boolean?=false,
        val supportRe1080PhotoNum:Int?=0
)
