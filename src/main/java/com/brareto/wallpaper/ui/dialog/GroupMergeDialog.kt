/*
 * Dialog that asks for a group name: the clear button empties the field, cancel closes, and merge
 * passes the trimmed name to the onPost callback, then closes.
 */
package com.brareto.wallpaper.ui.dialog

import com.brareto.architecture.base.LibDialogFragment
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgMergeLayerBinding
import com.brareto.wallpaper.extens.onClick

class GroupMergeDialog : LibDialogFragment<WallpaperDlgMergeLayerBinding>() {
    private var onMerge: (String) -> Unit = {}

    override fun getLayoutId(): Int {
        return R.layout.wallpaper_dlg_merge_layer
    }

    override fun initData() {

    }

    override fun initView() {
        with(binding) {
            btnClearName.onClick {
                etGroupName.setText("")
            }
            btnCancel.onClick {
                dismiss()
            }
            btnMerge.onClick {
                val name = etGroupName.text.toString().trim()
                // Blank or whitespace-only input falls back to a fixed default name, so the
                // callback never receives an empty string.
                onMerge.invoke(name.ifEmpty { "合并组" })
                dismiss()
            }
        }
    }

    fun onPost(onMerge: (String) -> Unit) {
        this.onMerge = onMerge
    }
}
