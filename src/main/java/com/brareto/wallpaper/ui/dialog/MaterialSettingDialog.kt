/*
 * Dialog that switches whether the animated element of the given layer loops without end. A
 * loopCount of -1 means infinite and 1 means play once. isLoop is set from the element's current
 * loopCount, and then observed so that later changes to it are written back to the element. Layers
 * whose element is none of the three animated types only get a toast, and no observer is added.
 */
package com.brareto.wallpaper.ui.dialog

import androidx.lifecycle.MutableLiveData
import com.brareto.engine.avu.element.apng.AVUAPNGElement
import com.brareto.engine.avu.element.awebp.AVUAWebPElement
import com.brareto.engine.avu.element.gif.AVUGifElement
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper.databinding.WallpaperDlgMaterialSettingBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog

/**
 * des: 带动画素材上数据配置
 */
class MaterialSettingDialog(private val layer: EffectsLayerImpl) :
	BaseHeightDialog<WallpaperDlgMaterialSettingBinding>() {
	val viewModel = MaterialSettingViewModel()

	override fun getLayoutId(): Int {
		return R.layout.wallpaper_dlg_material_setting
	}

	override fun bindView() {
		super.bindView()
		binding.model = viewModel
		// The lifecycle owner lets the binding follow the LiveData values in the model.
		binding.lifecycleOwner = this
		binding.ivPost.onClick {
			dismiss()
		}
		val element = layer.getContentAvuElement()
		when (element) {
			is AVUAPNGElement -> {
				// For example, a loopCount of 3 gives false here, and the first callback compares
				// false with false, so nothing changes. Switching looping off later writes 1, not
				// the earlier count.
				viewModel.isLoop.value = element.loopCount == -1
				// LiveData delivers the seeded value on observe; the element is only rewritten
				// when the value differs from its current loop state.
				viewModel.isLoop.observe(this) {
					if (it != (element.loopCount == -1)) element.loopCount = if (it) -1 else 1
				}
			}
			is AVUAWebPElement -> {
				viewModel.isLoop.value = element.loopCount == -1
				viewModel.isLoop.observe(this) {
					if (it != (element.loopCount == -1)) element.loopCount = if (it) -1 else 1
				}
			}
			is AVUGifElement -> {
				viewModel.isLoop.value = element.loopCount == -1
				viewModel.isLoop.observe(this) {
					if (it != (element.loopCount == -1)) element.loopCount = if (it) -1 else 1
				}
			}
			else -> ToastUtils.showShort("当前图层不支持此操作")
		}
	}

	class MaterialSettingViewModel : BaseViewModel() {
		//是否无限循环点
		val isLoop = MutableLiveData(true)
	}
}
