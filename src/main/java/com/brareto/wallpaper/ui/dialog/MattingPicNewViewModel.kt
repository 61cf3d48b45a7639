/*
 * Observable state for the new cutout screen. editType holds an EditType name and starts at MASK,
 * and every flag starts false.
 */
package com.brareto.wallpaper.ui.dialog

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.brareto.wallpaper.base.BaseViewModel

/**
 * des:新抠图模型
 */
class MattingPicNewViewModel : BaseViewModel() {
	val editType = ObservableField(EditType.MASK.name)
	val manualMode = MutableLiveData(false)
	val showOriIma = MutableLiveData(false)
	val showOrHideOriginalImg = ObservableField(false)
	val canBack = ObservableField(false)
	val canRedo = ObservableField(false)
}
