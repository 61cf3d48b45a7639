/*
 * Shows a bottom-sheet menu of tags, each with a nested list of entries. The constructor's click
 * callback is handed through MenuTagAdapter to each MenuItemAdapter, which calls it when an entry
 * is tapped and then closes this dialog.
 */
package com.brareto.wallpaper.ui.dialog.menu

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.brareto.architecture.base.LibDialogFragment
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.WallpaperMenuViewModel
import com.brareto.wallpaper.databinding.WallpaperDlgMenuBinding
import com.brareto.wallpaper.extens.onClick

class MenuDialog(
    clickCallback: (id: WallpaperMenuViewModel.MenuId) -> Unit = {}
) : LibDialogFragment<WallpaperDlgMenuBinding>() {
    val viewModel: WallpaperMenuViewModel by viewModels()
    private val layoutId = R.layout.wallpaper_dlg_menu
    // Built lazily on first use in initView; it gets this dialog, through which both adapters
    // reach the shared view model and lifecycle.
    private val tagAdapter by lazy {
        MenuTagAdapter(this, clickCallback, R.layout.wallpaper_dlg_menu_item)
    }
    override fun getLayoutId() = layoutId
    override fun getStyle() = R.style.WallpaperDialogBottomSheet
    override fun resize(size: IntArray) {
        size[0] = ScreenUtils.getScreenWidth()
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM or Gravity.CENTER
    }

    override fun initView() {
        binding.ivClose.onClick {
            dismiss()
        }
        binding.rvModule.adapter = tagAdapter
        tagAdapter.setList(viewModel.tags)
    }

    override fun initData() {

    }
}
