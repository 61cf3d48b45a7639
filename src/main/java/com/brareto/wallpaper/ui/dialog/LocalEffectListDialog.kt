/*
 * Bottom dialog that lists the file names found in the assets folder res/shader. Tapping one
 * passes its asset path to the listener and closes the dialog. Create it through getInstance,
 * because only that method sets the listener and stores a 200dp pixel value under "height" in the
 * arguments.
 */
package com.brareto.wallpaper.ui.dialog

import android.os.Bundle
import com.brareto.ui.dialog.BindingBottomDialog
import com.brareto.utils_standard.util.SizeUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.adapter.LocalEffectAdapter
import com.brareto.wallpaper.databinding.WallpaperDlgLocalEffectBinding

/**
 * des:本地特效列表
 */
class LocalEffectListDialog : BindingBottomDialog<WallpaperDlgLocalEffectBinding>() {
	private var listener: ((String) -> Unit)? = null
	override fun getLayoutId(): Int {
		return R.layout.wallpaper_dlg_local_effect
	}

	override fun bindView() {
		//读取本地着色器列表
		val strList = context?.assets?.list("res/shader")
		val adapter = LocalEffectAdapter()
		adapter.setList(strList?.toList())
		adapter.setOnItemClickListener { _, _, position ->
			val thisFragment: LocalEffectListDialog = this
			val value = adapter.data[position]
			// assets.list returns bare names, so the folder prefix is added back here; for
			// example, an entry a.glsl is passed on as res/shader/a.glsl.
			listener?.invoke("res/shader/$value")
			thisFragment.dismiss()
		}
		binding.list.adapter = adapter
	}

	companion object {
		fun getInstance(listener: ((String) -> Unit)?): LocalEffectListDialog {
			val args = Bundle()
			args.putInt("height", SizeUtils.dp2px(200f))
			val fragment = LocalEffectListDialog()
			fragment.arguments = args
			fragment.listener = listener
			return fragment
		}
	}
}
