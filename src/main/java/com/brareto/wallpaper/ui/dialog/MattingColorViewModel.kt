package com.brareto.wallpaper.ui.dialog

import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.brareto.wallpaper.base.BaseViewModel

/**
 * des:抠图颜色数据模型
 */
class MattingColorViewModel : BaseViewModel() {
	//当前选中的索引,-1 未选中
	val curIndex = ObservableInt(-1)

	//当前编辑的模式
	val mode = MutableLiveData(0)
}
