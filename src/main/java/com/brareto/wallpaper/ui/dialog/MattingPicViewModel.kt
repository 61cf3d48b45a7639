/*
 * Holds a single observable string field, segment, for layout binding.
 */
package com.brareto.wallpaper.ui.dialog

import androidx.databinding.ObservableField
import com.brareto.wallpaper.base.BaseViewModel

/**
 * des:抠图数据模型
 */
class MattingPicViewModel : BaseViewModel() {
	val segment = ObservableField("")
}
