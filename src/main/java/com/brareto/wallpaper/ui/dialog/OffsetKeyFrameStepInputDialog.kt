/*
 * Dialog that asks for a move step, with the field filled in from curStep. The post button does
 * nothing until setPostClick is called. Its handler reads the field, rejects 0 with a toast, and
 * otherwise passes the number on and closes the dialog.
 */
package com.brareto.wallpaper.ui.dialog

import com.brareto.architecture.base.LibDialogFragment
import com.brareto.architecture.extens.onClick
import com.brareto.utils_standard.util.NumberUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgInputPxBinding

/**
 * des: 输入移动的步长大小
 */
class OffsetKeyFrameStepInputDialog(private val curStep: Int) :
	LibDialogFragment<WallpaperDlgInputPxBinding>() {
	override fun getLayoutId(): Int {
		return R.layout.wallpaper_dlg_input_px
	}

	private var rightClick: (() -> Unit)? = null

	override fun initView() {
		binding.etMoveStep.setText(curStep.toString())
		binding.btnCancel.onClick {
			dismissAllowingStateLoss()
		}
		binding.btnPost.onClick {
			rightClick?.invoke()
		}
	}

	override fun initData() {

	}

	fun setPostClick(call: ((step: Int) -> Unit)): OffsetKeyFrameStepInputDialog {
		rightClick = {
			val step = step
			if (step != 0) {
				call.invoke(step)
				dismissAllowingStateLoss()
			} else {
				ToastUtils.showShort("输入无效")
			}
		}
		return this
	}

	private val step: Int
		get() {
			val trim = binding.etMoveStep.text.toString()
			// Blank input gives 0 without parsing, so the post handler shows the invalid-input
			// toast. Negative numbers are accepted, because only 0 is refused.
			return if (trim.isEmpty()) 0 else NumberUtils.safeParse(trim, 0)
		}

}
